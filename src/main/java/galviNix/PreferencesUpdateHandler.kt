/*
 * Turns the UI preference rows back into a Preferences object and sends it through
 * PreferencesResource. updatePreferencesForRegion first writes the given regionId into every
 * RegionSelection row. Both entry points then share buildPreferences, which fills each field from
 * the first row whose state type matches that field; other is always null.
 */
package galviNix

import app.preference.PreferenceState
import app.preference.PreferenceUI
import io.reactivex.Observable as r_2

class PreferencesUpdateHandler(private val preferencesResource: PreferencesResource) : PreferencesUpdater {

    override fun updatePreferencesForRegion(preferences: List<PreferenceUI>, regionId: String): r_2<Preferences> {
        val updatedPreferences = preferences.map { preference ->
            when (preference.type) {
                is PreferenceState.RegionSelection -> preference.copy(type = preference.type.copy(regionId = regionId))
                else -> preference
            }
        }

        return preferencesResource.updatePreferences(buildPreferences(updatedPreferences))
    }

    override fun updatePreferences(preferences: List<PreferenceUI>) =
        preferencesResource.updatePreferences(buildPreferences(preferences))

    fun buildPreferences(preferences: List<PreferenceUI>): Preferences {
        val music = preferences.find { it.type is PreferenceState.RegionSelection }
        val musicPreference = music?.type as? PreferenceState.RegionSelection
        // Music becomes "yes" or "no" from isActivated. With no RegionSelection row, music stays
        // null and radioStations is empty.
        val parsedMusic = musicPreference?.let { if (it.isActivated) YES else NO }
        val parsedStations = musicPreference?.let {
            // The row's subtitle is sent as the frequency only when a radio is selected; otherwise
            // it is the empty string.
            val station = if (it.hasRadioSelected) music!!.subtitle else EMPTY
            listOf(RadioStation(it.regionId, station))
        }.orEmpty()

        return Preferences(
            music = parsedMusic,
            call = preferences.find { it.type is PreferenceState.Disabled }.toIdentifierOrNull(),
            ac = preferences.find { it.type is PreferenceState.Toggle }.toIdentifierOrNull(),
            openDoor = preferences.find { it.type is PreferenceState.Hidden }.toIdentifierOrNull(),
            radioStations = parsedStations,
            other = null,
        )
    }

    private fun PreferenceUI?.toIdentifierOrNull() = this?.let {
        // Returns the identifier of the option whose name equals the row's subtitle. It returns
        // null when there is no row or no name matches.
        it.option.find { option -> option.name == it.subtitle }?.identifier
    }

    private companion object {
        const val YES = "yes"
        const val NO = "no"
        const val EMPTY = ""
    }
}
