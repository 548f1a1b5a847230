package com.telrofen.welcome_sdk.ui.camera.video_selfie

/** What the screen showing a [VoiceConsentDialog] does when the user taps one of its buttons. */
interface VoiceConsentDialogListener {
    fun onVoiceConsentDialogTryAgainButtonClick()

    fun onVoiceConsentDialogDoneButtonClick()
}
