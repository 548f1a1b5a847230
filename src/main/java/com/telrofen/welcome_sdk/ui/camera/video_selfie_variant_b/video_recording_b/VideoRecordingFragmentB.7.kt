package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import android.hardware.Camera
import android.text.method.ScrollingMovementMethod
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.UiThread
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.commons.utils.CameraPreviewUtils
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import javax.inject.Inject
import tb0.b_2

/**
 * Recording screen for the variant B video selfie. It shows questions, voice consent and feedback
 * for the injected presenter, and reacts to permission and consent dialog events.
 */
@StabilityInferred(parameters = 0)
class VideoRecordingFragmentB :
    CameraFragment(),
    VideoRecordingContractB.View,
    VoiceConsentDialogListener,
    PermissionsMandatoryContract.View {

    private val subscriptions = b_2()

    /**
     * Injected after construction, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: VideoRecordingPresenterB

    private var voiceConsentText: String? = null

    /**
     * Told when each video selfie scan step starts and finishes. It is optional, and without one
     * the steps are not reported.
     */
    interface VideoSelfieProgressListener {
        fun onStartVsProgressStep(videoSelfieScanState: VideoSelfieScanState)

        fun onFinishVsProgressStep(videoSelfieScanState: VideoSelfieScanState)
    }

    private var progressListener: VideoSelfieProgressListener? = null
    private var validationPhaseSkipped = false
    private var previewEnabled = true
    private var captureEnabled = true
    private var selfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH
    private var pendingRunnable: Runnable? = null

    /**
     * The last state for which the no-network message was shown. It stays null until the first
     * message.
     */
    private var currentScanState: VideoSelfieScanState? = null

    private fun skipCurrentValidationPhase() {
        flowIndex = (flowStep + 101) % 128
        clearFeedbackState()
        setPreviewEnabled(false)
        setCaptureEnabled(false)
        val step = flowStep + 51
        flowIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    @UiThread
    override fun showProcessingUi() {
        flowIndex = (flowStep + 113) % 128
        // The processing view stays hidden in capture-only mode, but the indicator is shown either
        // way.
        if (!IncodeWelcome.getInstance().isCaptureOnlyMode) {
            flowStep = (flowIndex + 53) % 128
            binding.processingView.visibility = VISIBLE
            flowIndex = (flowStep + 89) % 128
        }
        setIndicatorVisible(binding, true)
    }

    @UiThread
    override fun showCircleCameraOutline() {
        val step = flowStep + 81
        flowIndex = step % 128
        binding.cameraOutline.visibility = if (step % 2 != 0) 1 else VISIBLE
        flowStep = (flowIndex + 97) % 128
    }

    override fun showNoNetworkMessage(videoSelfieScanState: VideoSelfieScanState) {
        val step = flowStep + 29
        flowIndex = step % 128
        if (step % 2 != 0) {
            12 / 0
        }
        // A repeat of the same state is ignored, so the message appears once per state. A
        // different state shows it again and becomes the new reference.
        if (currentScanState == videoSelfieScanState) {
            flowStep = (flowIndex + 53) % 128
            return
        }
        currentScanState = videoSelfieScanState
        // Callers may be off the main thread. requireActivity throws IllegalStateException if the
        // fragment is detached.
        requireActivity().runOnUiThread {
            displayNoNetworkMessage(this)
        }
    }

    override fun showAllDone() {
        val step = flowStep + 125
        flowIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun updateRecordingTimer(newTime: String?) {
        flowIndex = (flowStep + 93) % 128
    }

    override fun showCameraReconfigurationUi(isCameraFacingChanged: Boolean) {
        // When the facing changed, the hint names the other camera than the active one, and the
        // flip icon is mirrored for front. Otherwise the hint says the resolution is being
        // improved.
        if (isCameraFacingChanged) {
            flowIndex = (flowStep + 25) % 128
            if (mActiveCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                binding.cameraHintText.setText(R.string.onboard_sdk_vs_switch_to_back_camera)
                binding.cameraFlipIcon.rotationY = 180f
            } else {
                binding.cameraHintText.setText(R.string.onboard_sdk_vs_switch_to_front_camera)
                binding.cameraFlipIcon.rotationY = 0f
                flowStep = (flowIndex + 87) % 128
            }
            binding.cameraHintContainer.visibility = VISIBLE
        } else {
            binding.cameraHintText.setText(R.string.onboard_sdk_vs_improving_resolution)
            binding.cameraFlipIcon.rotationY = 180f
        }
        // Shared by both branches, so the hint, its background and the icon always end up visible.
        binding.cameraHintText.visibility = VISIBLE
        binding.cameraHintBackground.visibility = VISIBLE
        binding.cameraFlipIcon.visibility = VISIBLE
        setIndicatorVisible(binding, true)
        val step = flowStep + 65
        flowIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    @UiThread
    override fun showFeedbackBottom(feedbackStringRes: Int) {
        val step = flowStep + 111
        flowIndex = step % 128
        TextViewUtils.applyDefaultStyle(binding.feedbackBottom)
        binding.feedbackBottom.setText(feedbackStringRes)
        binding.feedbackBottom.visibility = if (step % 2 != 0) 1 else VISIBLE
        flowIndex = (flowStep + 117) % 128
    }

    override fun showFeedbackCenter(feedbackString: String?) {
        flowIndex = (flowStep + 103) % 128
        // Uses the default text colour. The two-argument overload lets callers choose another
        // colour.
        showFeedbackCenter(feedbackString, R.color.onboard_sdk_TextColorDefault)
        val step = flowStep + 87
        flowIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun shouldRecordScreen(): Boolean {
        val step = flowIndex + 7
        flowStep = step % 128
        return step % 2 != 0
    }

    override fun showFeedbackId(feedback: ValidationFeedback, cameraFacing: Int) {
        flowStep = (flowIndex + 119) % 128
        // With no host activity the feedback is dropped without error, unlike the paths that use
        // requireActivity.
        val hostActivity = activity
        if (hostActivity != null) {
            flowIndex = (flowStep + 79) % 128
            hostActivity.runOnUiThread {
                renderFeedbackId(this, feedback, cameraFacing)
            }
            return
        }
        flowIndex = (flowStep + 21) % 128
    }

    @UiThread
    fun showFeedbackCenter(
        feedbackString: String?,
        feedbackColorRes: Int,
    ) {
        // Capped at three lines and scrollable with auto-size off, so long text scrolls instead of
        // shrinking.
        binding.feedbackCenter.maxLines = 3
        binding.feedbackCenter.movementMethod = ScrollingMovementMethod()
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            binding.feedbackCenter,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
        )
        binding.feedbackCenter.text = feedbackString
        binding.feedbackCenter.setTextColor(
            ContextCompat.getColor(binding.feedbackCenter.context, feedbackColorRes)
        )
        binding.feedbackCenter.visibility = VISIBLE
        val step = flowIndex + 41
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun setVoiceConsentText(voiceConsentText: String) {
        val step = flowIndex + 75
        flowStep = step % 128
        // Only stored here. Nothing in this file reads it back.
        this.voiceConsentText = voiceConsentText
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        flowIndex = (flowStep + 67) % 128
    }

    override fun setTapToAnswerLayoutVisible(isVisible: Boolean) {
        flowStep = (flowIndex + 109) % 128
        // GONE rather than INVISIBLE, so the hidden layout frees its space.
        binding.tapToAnswerLayout.visibility = if (isVisible) {
            VISIBLE
        } else {
            flowIndex = (flowStep + 27) % 128
            GONE
        }
    }

    override fun setTapToAnswerContentVisible(isVisible: Boolean) {
        // Hint, centre feedback, bottom hint and instruction are always toggled together.
        binding.apply {
            tapToAnswerHint.visibility = if (isVisible) {
                flowIndex = (flowStep + 69) % 128
                VISIBLE
            } else {
                GONE
            }
            feedbackCenter.visibility = if (isVisible) {
                flowIndex = (flowStep + 19) % 128
                VISIBLE
            } else {
                GONE
            }
            bottomHint.visibility = if (isVisible) VISIBLE else GONE
            instructionText.visibility = if (isVisible) VISIBLE else GONE
        }
    }

    override fun setTapToAnswerResultVisible(isVisible: Boolean) {
        val step = flowIndex + 1
        flowStep = step % 128
        if (step % 2 == 0) {
            binding.tapToAnswerResult
            throw NullPointerException()
        }
        binding.tapToAnswerResult.visibility = if (!isVisible) {
            GONE
        } else {
            flowIndex = (flowStep + 15) % 128
            VISIBLE
        }
        flowIndex = (flowStep + 13) % 128
    }

    @UiThread
    override fun setVoiceConsentUiVisible(isVisible: Boolean) {
        val step = flowIndex + 55
        flowStep = step % 128
        binding.apply {
            if (step % 2 == 0) {
                50 / 0
            }
            // resumeRecording is handed to postRunnable instead of being called directly, after
            // the instruction text is set.
            if (isVisible) {
                val next = flowStep + 43
                flowIndex = next % 128
                instructionText.setText(R.string.onboard_sdk_video_selfie_say_out_loud)
                postRunnable {
                    resumeRecording(this@VideoRecordingFragmentB)
                }
                if (next % 2 != 0) {
                    61 / 0
                }
            }
            feedbackCenter.visibility = if (isVisible) VISIBLE else GONE
            setViewVisible(recordingIcon, isVisible)
            // The consent view is hidden on both paths, shown or not.
            setViewVisible(voiceConsentView, false)
        }
    }

    @UiThread
    override fun setVoiceConsentUiDone(isDone: Boolean) {
        val step = flowIndex + 39
        flowStep = step % 128
        if (step % 2 == 0) {
            42 / 0
        }
        // false is a no-op. Nothing is hidden or reset.
        if (!isDone) return
        flowIndex = (flowStep + 7) % 128
        // The processing UI is hidden before the result and success hint appear, so they are not
        // drawn under it.
        hideProcessingUi()
        setTapToAnswerResultVisible(true)
        showDisplayHint(
            R.string.onboard_sdk_video_selfie_voice_consent_success,
            R.drawable.onboard_sdk_ic_capture_success
        )
    }

    override fun showPassportOverlay() {
        val step = flowIndex + 61
        flowStep = step % 128
        binding.passportOverlay.visibility = if (step % 2 == 0) 1 else VISIBLE
        flowStep = (flowIndex + 97) % 128
    }

    override fun showQuestion(question: String?) {
        flowIndex = (flowStep + 107) % 128
    }

    override fun showQuestion(question: String?, isLastQuestion: Boolean) {
        flowStep = (flowIndex + 1) % 128
        // Binding is read once and the same instance is used for both visibility calls.
        val viewBinding = binding
        postRunnable {
            updateQuestionState(this, isLastQuestion)
        }
        showFeedbackCenter(question)
        setViewVisible(viewBinding.recordingIcon, true)
        setViewVisible(viewBinding.voiceConsentView, false)
        val step = flowIndex + 79
        flowStep = step % 128
        if (step % 2 == 0) {
            50 / 0
        }
    }

    override fun showQuestionUiDone() {
        flowIndex = (flowStep + 81) % 128
    }

    @UiThread
    override fun showTextToSpeechInstructions() {
        val step = flowIndex + 43
        flowStep = step % 128
        if (step % 2 == 0) {
            hideProcessingUi()
            dispatch(arrayOf<Any?>(this, false), -1607087224, 1607087232, System.identityHashCode(this))
        } else {
            hideProcessingUi()
            dispatch(arrayOf<Any?>(this, true), -1607087224, 1607087232, System.identityHashCode(this))
        }
        flowStep = (flowIndex + 83) % 128
    }

    override fun startVideoSelfieProgressStep(videoSelfieScanState: VideoSelfieScanState) {
        flowIndex = (flowStep + 17) % 128
        // The scan state ordinal is remapped. States mapped to 1, 2 or 3 turn face detection off,
        // and every other state, including unmapped ones, turns it on.
        when (WhenMappings.scanStateMapping[videoSelfieScanState.ordinal]) {
            1, 2, 3 -> setFaceDetectionEnabled(false)
            else -> setFaceDetectionEnabled(true)
        }
        // Only the start of a step is reported here.
        val listener = progressListener
        if (listener != null) {
            listener.onStartVsProgressStep(videoSelfieScanState)
            return
        }
        flowIndex = (flowStep + 21) % 128
    }

    companion object {
        private var serialNumber: Long = 0

        // Counters advanced along every code path.
        private var flowIndex = 0
        private var flowStep = 0

        /**
         * Hides the permissions layout before asking again, so it is not left over the camera if
         * permissions are granted.
         */
        private fun requestPermissionsAgain(fragment: VideoRecordingFragmentB) {
            flowStep = (flowIndex + 31) % 128
            fragment.binding.permissionsLayout.visibility = GONE
            fragment.askForPermissions()
            val step = flowIndex + 27
            flowStep = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Expects the fragment and an optional runnable to run afterwards.
        private fun updateMinFaceWidth(args: Array<Any?>): Any? {
            val fragment = args[0] as VideoRecordingFragmentB
            val runnable = args[1] as Runnable?
            val step = flowStep + 93
            flowIndex = step % 128
            if (step % 2 != 0) {
                fragment.mPreview
                throw NullPointerException()
            }
            val preview = fragment.mPreview
            if (preview != null) {
                val faceOverlay = fragment.binding.faceOverlay
                val presenter = fragment.presenter
                CameraPreviewUtils.calculateMinFaceWidth(faceOverlay, preview) { minFaceWidth ->
                    presenter.setMinFaceWidth(minFaceWidth)
                }
            }
            if (runnable != null) {
                flowIndex = (flowStep + 123) % 128
                runnable.run()
                flowIndex = (flowStep + 51) % 128
            }
            return null
        }

        /**
         * The running animation is cancelled first so the fade to transparent does not compete
         * with it. finishOverlayFade gets the runnable once the fade completes.
         */
        private fun fadeOutOverlay(
            view: OverlayWithHoleImageView,
            runnable: Runnable?,
            fragment: VideoRecordingFragmentB,
        ) {
            val step = flowStep + 123
            flowIndex = step % 128
            view.cancelAnimation()
            view.animateOverlayColor(ContextCompat.getColor(view.context, android.R.color.transparent)) {
                finishOverlayFade(view, runnable, fragment)
            }
            if (step % 2 == 0) {
                flowIndex = (flowStep + 103) % 128
                return
            }
            throw NullPointerException()
        }

        private fun displayNoNetworkMessage(fragment: VideoRecordingFragmentB) {
            val step = flowStep + 61
            flowIndex = step % 128
            (fragment.activity as BaseActivity).showNoNetworkMessage()
            if (step % 2 != 0) {
                85 / 0
            }
        }
    }
}
