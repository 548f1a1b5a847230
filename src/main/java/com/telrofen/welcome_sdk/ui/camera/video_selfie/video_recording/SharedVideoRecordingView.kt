/*
 * Declares the screen operations that a video-selfie recording view must supply on top of
 * CameraContract.View, so a caller can drive the flow without touching widgets. The calls cover
 * processing overlays, per-step progress keyed by VideoSelfieScanState, ID-document framing and
 * feedback, face-selfie state, voice consent, spoken or tapped question answers, the recording
 * timer, and the final result or error. The interface itself fixes no call order.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.CameraContract
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState

interface SharedVideoRecordingView : CameraContract.View {
    /**
     * This is nullable, so an implementation may have no face-position constraint to report, and
     * readers must handle null.
     */
    val positionConstraint: FacePositionConstraint?

    fun showProcessingUi()

    fun hideProcessingUi()

    fun startVideoSelfieProgressStep(state: VideoSelfieScanState)
    fun finishVideoSelfieProgressStep(state: VideoSelfieScanState)
    fun showNoNetworkMessage(state: VideoSelfieScanState)

    fun setDocumentUiVisible(visible: Boolean)

    fun setBackgroundFullscreenOverlayVisible(visible: Boolean)

    fun setIdFrameVisible(idType: IdScan.IdType?, visible: Boolean, cameraFacing: Int)

    fun setIdFrameColor(idType: IdScan.IdType?, state: UiState, cameraFacing: Int)

    fun setQuestionsInstructionsVisible(visible: Boolean)

    /**
     * Unlike the other visibility setters, this one also takes a Runnable, onDone, for the
     * implementation to invoke.
     */
    fun setSelfieUiVisible(visible: Boolean, onDone: Runnable)

    fun setSelfieUiState(state: UiState, @StringRes instructionsRes: Int)

    fun showQuestionUiDone()

    fun setVoiceConsentUiVisible(visible: Boolean)

    fun setVoiceConsentText(text: String)

    fun setVoiceConsentUiDone(done: Boolean)

    fun onVoiceConsentTotalFailure()

    fun playWaveformAnimation(play: Boolean)

    fun showTextToSpeechInstructions()

    fun showQuestion(question: String)

    /**
     * This overload adds isLast, which lets the view treat the final question differently from the
     * rest.
     */
    fun showQuestion(question: String, isLast: Boolean)

    fun setTapToAnswerContentVisible(visible: Boolean)

    fun setTapToAnswerButtonText(resId: Int)

    fun setTapToAnswerResultVisible(visible: Boolean)

    fun setTapToAnswerLayoutVisible(visible: Boolean)

    fun updateRecordingTimer(newTime: String)

    fun onCompletedConcatAudioVideo(result: VideoSelfieResult)

    fun onError(error: Throwable)

    fun done()

    fun showPassportOverlay()

    fun hidePassportOverlay()

    fun setFeedbackBottomVisible(visible: Boolean)

    fun setFeedbackIdVisible(visible: Boolean, cameraFacing: Int)
    fun showFeedbackId(feedback: ValidationFeedback, cameraFacing: Int)

    /**
     * This takes two separate flags instead of one visible flag, so lenses and mask feedback can
     * be shown independently.
     */
    fun setFeedbackTopVisible(hasLenses: Boolean, hasMask: Boolean)

    fun showCircleCameraOutline()

    fun hideCircleCameraOutline()

    fun setFeedbackCenterVisible(visible: Boolean)

    fun showFeedbackCenter(feedback: String)

    fun showFeedbackBottom(@StringRes instructionsRes: Int)

    fun showAllDone()
}
