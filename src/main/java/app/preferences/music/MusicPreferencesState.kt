package app.preferences.music

import app.mvi.ViewEvent

/**
 * What MusicDialog shows: the station text typed so far (null shows empty) and whether a save is
 * running, which disables the field and the accept button.
 */
data class MusicPreferencesState(
    val value: String? = null,
    val isLoading: Boolean = false,
) : ViewEvent
