/*
 * Saved picker state, holding the current choice, all choices and optional text resource ids that
 * default to null.
 */
package app.preferences.picker

import app.preference.PreferenceUI
import viewstate.ViewState

data class PreferencePickerStateView(
    val currentPreference: PreferenceUI,
    val preferences: List<PreferenceUI>,
    val titleResId: Int? = null,
    val infoTextResId: Int? = null,
    val buttonTextResId: Int? = null,
) : ViewState
