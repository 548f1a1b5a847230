/*
 * Reads the short generic error string from the activity's resources and passes it to
 * whisperHostState.showError. Being a suspend function, it must be called from a coroutine or
 * another suspend function.
 */
package com.cydaza.rider.presentation.profile

import com.cydaza.rider.R
import ui.whisper.WhisperHostState

internal suspend fun profileErrorMessageShortCoroutine(
    whisperHostState: WhisperHostState,
    activity: ProfileActivity,
) {
    whisperHostState.showError(activity.getString(R.string.error_generic_message_short))
}
