/*
 * One-shot picker events: close, a failed save, or success carrying the saved preference.
 */
package app.preferences.state

import app.mvi.UiAction
import app.preference.PreferenceUI

sealed class PreferencesEvent : UiAction {
    data object Close : PreferencesEvent()

    data object SaveError : PreferencesEvent()

    data class SaveSuccess(val value: PreferenceUI) : PreferencesEvent()
}
