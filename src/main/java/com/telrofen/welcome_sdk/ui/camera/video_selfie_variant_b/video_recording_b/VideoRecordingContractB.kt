/*
 * Declares the View and Presenter interfaces for this recording screen. View adds nothing to
 * SharedVideoRecordingView, while Presenter receives its whole configuration in one onCreate call
 * and then exposes lifecycle, user action, audio and result methods.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.SharedVideoRecordingView
import java.util.ArrayList

@StabilityInferred(parameters = 0)
 class VideoRecordingContractB {

    /**
     * Has no members of its own, so any SharedVideoRecordingView implementation satisfies it.
     */
    interface View : SharedVideoRecordingView

    interface Presenter {
        fun start()

        /**
         * All seventeen settings arrive in one call; localRandomQuestions and consentText are the
         * only nullable parameters.
         */
        fun onCreate(
            minVideoLengthRequired: Boolean,
            selfieScanEnabled: Boolean,
            selfieMode: VideoSelfie.SelfieMode,
            livenessEnabled: Boolean,
            isEyesClosedCheckEnabled: Boolean,
            isLensesCheckEnabled: Boolean,
            isMaskCheckEnabled: Boolean,
            idScanEnabled: Boolean,
            enableBackShownAsFrontCheck: Boolean,
            enableFrontShownAsBackCheck: Boolean,
            randomQuestionsEnabled: Boolean,
            randomQuestionsCount: Int,
            localRandomQuestions: ArrayList<VideoSelfieLocalQuestion>?,
            voiceConsentEnabled: Boolean,
            consentText: String?,
            isAudioDisabled: Boolean,
            maxVideoLength: Int
        )

        fun restartAudioRecording()
        fun tagRecordingSegmentROIStart()

        fun onDestroy()
        fun setMinFaceWidth(minFaceWidth: Float)
        fun onBackPressed()
        fun onContinueClicked()
        fun onSpeechToTextTryAgainClicked()
        fun onVoiceConsentDialogTryAgain()
        fun onVoiceConsentContinueClicked()
        /**
         * isStarted is the only member that returns a value; every other one returns Unit.
         */
        fun isStarted(): Boolean
        /**
         * concatAudioVideo and publishResult both take a VideoSelfieResult.
         */
        fun concatAudioVideo(result: VideoSelfieResult)
        fun publishResult(result: VideoSelfieResult)
        fun prepareVideoSelfieSteps()
    }
}
