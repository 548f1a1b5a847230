package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.AudioNotMatchedException
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import javax.inject.Inject
import kotlin.jvm.internal.t0_2
import tb0.b_2

internal class VideoRecordingFragmentB : CameraFragment(),
    VideoRecordingContractB.View,
    VoiceConsentDialogListener,
    PermissionsMandatoryContract.View {

    private var isRecording = false
    private var isVoiceConsentStarted = false
    private var isRecordingCompleted = false
    private var attempts = 0
    private var videoSelfieCallback: VideoSelfieProgressListener? = null

    @Inject
    lateinit var presenter: VideoRecordingPresenterB

    private var isProcessing = false
    private lateinit var hostContext: Context
    private var positionConstraint: FacePositionConstraint? = null
    private var isIdFeedbackEnabled = true
    private var canCancel = true
    private var selfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH
    private var isVoiceConsentEnabled = true
    private var maxAttempts = 3
    private var statusText = ""
    private var recordingLength = 300
    private var previewToLayoutScale = 1.0f

    private val disposables = b_2()

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        // Injection must come first: super.safeOnCreate receives the lateinit presenter, which
        // would throw if read before inject().
        DaggerVideoRecordingComponentB.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .videoRecordingPresenterModuleB(VideoRecordingPresenterModuleB(this))
            .build()
            .inject(this)

        // Kept so later color lookups do not call requireContext() again.
        hostContext = requireContext()

        super.safeOnCreate(savedInstanceState, presenter)
    }

    override fun safeOnDestroy() {
        // Subscriptions are disposed before the presenter is torn down, so none can call back into
        // a destroyed presenter.
        disposables.d()
        presenter.onDestroy()

        super.safeOnDestroy()
    }

    override fun setDocumentUiVisible(isVisible: Boolean) = Unit

    override fun setQuestionsInstructionsVisible(isVisible: Boolean) = Unit

    @UiThread
    override fun setIdFrameVisible(idType: IdScan.IdType, isVisible: Boolean, cameraFacing: Int) {
        val frame = getIdTypeView(idType)

        if (isVisible) {
            // The constraint is assigned only when this callback fires; until then
            // positionConstraint keeps its previous value.
            setIdFrameCallback(idType) { rect ->
                binding.overlayView.setRoundedRect(
                    rect, resources.getDimension(R.dimen.onboard_sdk_video_selfie_id_vignette_corners_rounding_radius).toInt()
                )
                binding.overlayView.setMode(OverlayWithHoleImageView.Mode.ROUNDED_RECT)
                binding.overlayView.setVisibility(View.VISIBLE)
                frame.setVisibility(View.VISIBLE)

                // Maps the frame from view coordinates into preview space. The order matters: undo
                // the camera zoom, shift by the preview offset, then scale to the layout. With
                // cameraScale 2 the first step shrinks bounds by 0.5 around a 0.5 vertical bias.
                val positionConstraint = FacePositionConstraint(frame.left, frame.top, frame.right, frame.bottom)
                positionConstraint.scaleWithVerticalBias(1f / (mPreview?.cameraScale ?: 1f), 0.5f)
                positionConstraint.offsetBy(-previewOffsetX, -previewOffsetY)
                positionConstraint.scaleFromOrigin(previewToLayoutScale)

                showCustomUiElementsThatDoNotOverlap(binding, frame)

                this.positionConstraint = positionConstraint
            }
        } else {
            // Hiding clears the constraint, so face checks stop using stale frame bounds.
            binding.overlayView.setVisibility(View.INVISIBLE)
            frame.setVisibility(View.INVISIBLE)
            positionConstraint = null
        }

        // Runs at once, without waiting for the frame callback above.
        updateCustomUiElementsVisibility(binding, isVisible)
    }

    override fun setFeedbackCenterVisible(isVisible: Boolean) {
        binding.feedbackCenter.setVisibility(if (isVisible) View.VISIBLE else View.INVISIBLE)
    }

    override fun setFeedbackBottomVisible(isVisible: Boolean) {
        binding.feedbackBottomText.setVisibility(if (isVisible) View.VISIBLE else View.INVISIBLE)
    }

    override fun setFeedbackTopVisible(hasLenses: Boolean, hasMask: Boolean) {
        // Posted to the UI thread; if the fragment has no activity, the update is dropped.
        activity?.runOnUiThread { setFeedbackTopVisibleUiThread(this, hasLenses, hasMask) }
    }

    override fun setFeedbackIdVisible(isVisible: Boolean, cameraFacing: Int) {
        // Both feedback variants are reset first; a facing value of 1 selects the primary one, any
        // other value the alternate.
        resetIdFeedback()
        if (cameraFacing == 1) {
            setIdFeedbackVisible(isVisible)
        } else {
            setAlternateIdFeedbackVisible(isVisible)
        }
    }

    //region Selfie UI and Actions
    @UiThread
    override fun setSelfieUiVisible(isVisible: Boolean, onComplete: Runnable?) {
        val inactiveColor = ContextCompat.getColor(hostContext, R.color.onboard_sdk_TextColorDefault)
        with(binding) {
            feedbackBottomText.setTextColor(inactiveColor)
            feedbackLensesText.run {
                setTextColor(inactiveColor)
                setDrawableTint(inactiveColor)
            }
            feedbackMaskText.run {
                setTextColor(inactiveColor)
                setDrawableTint(inactiveColor)
            }

            // The cast throws unless selfieFrame sits in a ConstraintLayout.
            val verticalBias = (selfieFrame.layoutParams as ConstraintLayout.LayoutParams).verticalBias

            if (isVisible) {
                // Preview zoom target, e.g. a 540px frame in a 1080px layout gives 0.5.
                val scale = selfieFrame.width.toFloat() / layoutWidth
                mPreview?.prepareCameraPreviewScaleAnimation(scale)

                selfieFrameImage.setVisibility(View.VISIBLE)
                selfieTitle.setVisibility(View.VISIBLE)

                overlayView.setMode(OverlayWithHoleImageView.Mode.SELFIE_FRAME)
                overlayView.setVisibility(View.VISIBLE)
                val backgroundColor = ContextCompat.getColor(hostContext, R.color.onboard_sdk_white)
                overlayView.animateToColor(backgroundColor) {
                    onSelfieUiShown(this@VideoRecordingFragmentB, onComplete)
                }

                val constraint = FacePositionConstraint(
                    selfieFrame.left,
                    selfieFrame.top,
                    selfieFrame.right,
                    selfieFrame.bottom
                )
                // Same transform as the ID frame, but it uses the frame's own vertical bias. The
                // final 0.9 shrinks it about its center, so a 200px-wide area becomes 180px.
                constraint.scaleWithVerticalBias(1f / (mPreview?.cameraScale ?: 1f), verticalBias)
                constraint.offsetBy(-previewOffsetX, -previewOffsetY)
                constraint.scaleFromOrigin(previewToLayoutScale)
                constraint.scaleFromCenter(0.9f)
                positionConstraint = constraint
            } else {
                // Restores the preview to unscaled size before the collapse animation.
                mPreview?.prepareCameraPreviewScaleAnimation(1f)

                selfieFrameImage.setVisibility(View.INVISIBLE)
                selfieTitle.setVisibility(View.INVISIBLE)
                customUiLogo.setVisibility(View.INVISIBLE)
                customUiTitle.setVisibility(View.INVISIBLE)
                customUiSubtitle.setVisibility(View.INVISIBLE)
                customUiImage.setVisibility(View.INVISIBLE)
                customUiFooter.setVisibility(View.INVISIBLE)

                // The overlay is captured now, so the completion callback acts on this instance.
                val overlay = overlayView
                mPreview?.animateCameraPreviewScale {
                    onCameraPreviewScaleAnimated(overlay, onComplete, this@VideoRecordingFragmentB)
                }
            }

            // Runs for both branches, before any animation completes.
            updateCustomUiElementsVisibility(this, isVisible)
        }
    }

    override fun setTapToAnswerButtonText(resId: Int) {
        binding.tapToAnswerButton.setText(resources.getString(resId))
    }

    override fun setBackgroundFullscreenOverlayVisible(isVisible: Boolean) {
        // The mode is switched even when hiding, so the next show is already fullscreen.
        binding.overlayView.setMode(OverlayWithHoleImageView.Mode.FULLSCREEN)
        binding.overlayView.setVisibility(if (isVisible) View.VISIBLE else View.INVISIBLE)
    }

    override fun setSelfieUiState(uiState: UiState?, stringRes: Int) {
        // Dropped silently when no activity is attached.
        activity
            ?.runOnUiThread { applySelfieUiState(this, uiState, stringRes) }
    }

    override fun setIdFrameColor(idType: IdScan.IdType, uiState: UiState, cameraFacing: Int) {
        val frame = t0_2()
        activity
            ?.runOnUiThread { setFrameColor(uiState, frame, this, idType) }
    }
    //endregion

    //region Voice consent
    override fun playWaveformAnimation(playAnimation: Boolean) {
        if (playAnimation) {
            binding.waveformAnimationView.playAnimation()
        } else {
            binding.waveformAnimationView.stopAnimation()
        }
    }

    override fun onVoiceConsentDialogTryAgainButtonClick() {
        // The state is reset and the button style restored before the presenter restarts the voice
        // consent flow.
        resetVoiceConsentState()
        updateVoiceConsentVisibility(false)
        setTapToAnswerButtonStyle(
            R.string.onboard_sdk_video_selfie_tap_to_speak,
            R.drawable.onboard_sdk_btn_secondary,
            R.color.onboard_sdk_text_colors_button_secondary,
            R.drawable.onboard_sdk_ic_tap_to_speak
        )
        isVoiceConsentStarted = false
        presenter.onVoiceConsentDialogTryAgain()
    }

    @UiThread
    override fun onVoiceConsentTotalFailure() {
        // The UI is marked failed before the error result is delivered.
        setVoiceConsentUiDone(false)
        setResult(
            VideoSelfieResult(ResultCode.ERROR, AudioNotMatchedException())
        )
    }
    //endregion
}
