/*
 * Opens the editor for one preference: showPreferenceEditor first stores a
 * PreferencePickerStateView under the PreferencePickerScreen key in the ViewStateSink, then shows
 * a dialog fragment through the given FragmentManager. createPreferenceState picks header and
 * button strings from the preference's state type, and the fragment class is chosen separately
 * from that same type.
 */
package app.preferences.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.preference.PreferenceState
import app.preference.PreferenceUI
import app.preferences.picker.PreferencePickerFragment
import app.preferences.picker.PreferencePickerScreen
import app.preferences.picker.PreferencePickerStateView as PreferencePickerUI
import com.cydaza.rider.R
import music.preferences.MusicPreferenceSheet
import viewstate.ViewStateSink

open class PreferencesNavigator(
    private val fragmentManager: FragmentManager,
    private val viewStateSaver: ViewStateSink
) {

    private fun createPreferenceState(
        preferenceUI: PreferenceUI,
        preferences: List<PreferenceUI>
    ): PreferencePickerUI {
        // Disabled, Toggle and Hidden get their own header and save-button strings; any other type
        // falls back to the constructor's defaults.
        return when (preferenceUI.type) {
            is PreferenceState.Disabled -> PreferencePickerUI(
                preferenceUI, preferences, R.string.personalize_call_header_title,
                buttonTextResId = R.string.personalize_call_save_button
            )
            is PreferenceState.Toggle -> PreferencePickerUI(
                preferenceUI, preferences, R.string.personalize_ac_header_title,
                buttonTextResId = R.string.personalize_ac_save_button
            )
            is PreferenceState.Hidden -> PreferencePickerUI(
                preferenceUI, preferences, R.string.personalize_door_header_title,
                buttonTextResId = R.string.personalize_door_save_button
            )
            else -> PreferencePickerUI(preferenceUI, preferences)
        }
    }

    fun showPreferenceEditor(
        preference: PreferenceUI,
        preferences: List<PreferenceUI>
    ) {
        viewStateSaver.saveViewState(
            PreferencePickerScreen::class,
            createPreferenceState(preference, preferences)
        )

        // RegionSelection opens MusicPreferenceSheet instead of the generic picker, though the
        // picker state is saved either way.
        val preferencePickerFragment: DialogFragment = if (preference.type is PreferenceState.RegionSelection) {
            MusicPreferenceSheet()
        } else {
            PreferencePickerFragment()
        }

        // The fragment's class name doubles as its tag.
        preferencePickerFragment.show(fragmentManager, preferencePickerFragment::class.java.name)
    }
}
