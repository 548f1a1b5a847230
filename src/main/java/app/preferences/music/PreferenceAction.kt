package app.preferences.music

import app.mvi.ViewEvent
import app.preference.PreferenceUI

/**
 * One-shot events from MusicPreferencesPresenter to MusicPreferenceSheet.
 */
interface PreferenceAction : ViewEvent {
    /** The edited preference was saved; the sheet hands it to its listener. */
    data class Selected(val preference: PreferenceUI) : PreferenceAction

    /** The sheet should close. */
    data object Dismissed : PreferenceAction

    /** The flow is over; the listener is told the picker was dismissed. */
    data object Done : PreferenceAction

    /** Saving failed; the sheet stays open. */
    data object SaveError : PreferenceAction
}
