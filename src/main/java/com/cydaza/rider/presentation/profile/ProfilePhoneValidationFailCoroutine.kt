/*
 * Reads the phone validation failure string from the activity's resources and passes it to
 * whisperHostState.showError. Being a suspend function, it must be called from a coroutine or
 * another suspend function.
 */
package com.cydaza.rider.presentation.profile

import com.cydaza.rider.R
import ui.whisper.WhisperHostState

internal suspend fun profilePhoneValidationFailCoroutine(
    whisperHostState: WhisperHostState,
    activity: ProfileActivity,
) {
    whisperHostState.showError(activity.getString(R.string.validation_phone_fail))
}
