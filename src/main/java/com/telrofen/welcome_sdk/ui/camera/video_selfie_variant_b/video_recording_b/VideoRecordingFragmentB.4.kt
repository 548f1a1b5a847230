package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBBinding
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jd0.p_2
import tb0.b_2
import zd0.a_2

class VideoRecordingFragmentB :
    CameraFragment(),
    VideoRecordingContractB.View,
    VoiceConsentDialogListener,
    PermissionsMandatoryContract.View {

    interface VideoSelfieProgressListener {
        fun onFinishVsProgressStep(videoSelfieScanState: VideoSelfieScanState)

        fun onStartVsProgressStep(videoSelfieScanState: VideoSelfieScanState)
    }

    @Inject
    lateinit var presenter: VideoRecordingPresenterB

    private var callback: VideoSelfieProgressListener? = null
    private val disposables = b_2()
    private var positionConstraint: FacePositionConstraint? = null
    private var viewBinding: OnboardSdkFragmentVideoRecordingBBinding? = null

    private var isProcessing = false
    private var isCameraReady = false
    private var isVoiceConsentAvailable = true
    private var recordingLimit: Int = 300
    private var overlayVisible = false
    private var validationSkipped = true
    private var pendingAction: Runnable? = null
    private var layoutRequested = false
    private var showFullscreenOverlay = true
    private var isSetupComplete = true
    private var consentPending = false
    private var isTapToAnswerVisible = false
    private var pendingText: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is VideoSelfieProgressListener) {
            callback = context
        }
    }

    // Runs the timeout callback on the main thread once 10 seconds have passed.
    private fun startValidationTimeout() {
        disposables.b(
            pb0.b_2.Q(
                10L, TimeUnit.SECONDS,
            ).E(sb0.a_2.a())
                .q { runTimeoutCallback(this) }
                .I(),
        )
    }

    private fun onVoiceConsentContinue() {
        setVoiceConsentDialogVisible(false)
        setVoiceConsentUiVisible(false)
        setTapToAnswerContentVisible(false)
        showProcessingUi()
        presenter.onVoiceConsentContinueClicked()
    }

    internal fun setupClickListeners() = with(binding()) {
        bottomSheet.visibility = View.VISIBLE
        btnAudioRationale.setPaintFlags(btnAudioRationale.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        primaryButton.setOnClickListener(::onPrimaryButtonClicked)
        btnAudioRationale.setOnClickListener { onAudioRationaleClicked() }
    }

    private fun onSpeechToTextTryAgainClicked(view: View) {
        dispatchCall(arrayOf<Any?>(this, false), -1607087224, 1607087232, System.identityHashCode(this))
        val tapToSpeakText = R.string.onboard_sdk_video_selfie_tap_to_speak
        dispatchCall(
            arrayOf<Any?>(
                this,
                tapToSpeakText,
                R.drawable.onboard_sdk_btn_secondary,
                R.color.onboard_sdk_text_colors_button_secondary,
                R.drawable.onboard_sdk_ic_tap_to_speak,
            ),
            1561909001,
            -1561909000,
            tapToSpeakText,
        )
        presenter.onSpeechToTextTryAgainClicked()
    }

    private fun onPrimaryButtonClicked(view: View) {
        proceedFromAudioRationale()
    }

    private fun onAudioRationaleClicked() {
        requestAudioPermission(
            ::onAudioPermissionGranted,
            ::onAudioPermissionDenied,
        )
    }

    override fun hideCameraReconfigurationUi() = with(binding()) {
        reconfigurationTitle.visibility = View.INVISIBLE
        btnStart.visibility = View.INVISIBLE
        reconfigurationSubtitle.visibility = View.INVISIBLE
        bgProcessing.visibility = View.INVISIBLE
    }

    @UiThread
    override fun hideCircleCameraOutline() {
        binding().circleCameraOutline.visibility = View.INVISIBLE
    }

    override fun checkCameraPermissions() {
        if (!layoutRequested) {
            if (!hasCameraPermission()) {
                dispatchCall(arrayOf<Any?>(this), -1548788963, 1548788970, System.identityHashCode(this))
            } else {
                super.checkCameraPermissions()
            }
        } else {
            super.checkCameraPermissions()
        }
    }

    override fun onCameraPermissionGranted() {
        super.onCameraPermissionGranted()
        binding().bottomSheet.visibility = View.GONE
        presenter.prepareVideoSelfieSteps()
        finishVideoSelfieProgressStep(VideoSelfieScanState.VS_LOADING)
    }

    override fun finishVideoSelfieProgressStep(videoSelfieScanState: VideoSelfieScanState) {
        callback?.onFinishVsProgressStep(videoSelfieScanState)
    }

    override fun getCameraType(): CameraPreviewType = CameraPreviewType.FULLSCREEN

    override fun getDefaultCameraId(): Int {
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(
            (5019 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
            -16777185 - Color.rgb(0, 0, 0),
            8 - (ViewConfiguration.getLongPressTimeout() shr 16),
            suffixOut,
        )
        val suffix = (suffixOut[0] as String).intern()
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(
            (17999 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
            39 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            33 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            prefixOut,
        )
        val prefix = (prefixOut[0] as String).intern()
        throw p_2(prefix + suffix)
    }

    override fun getVideoRecordingFileName(): String {
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val key = (1 - zoomControlsTimeout.compareTo(0L)).toChar()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val offset = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 497
        val length = 23 - View.getDefaultSize(0, 0)
        val out = arrayOfNulls<Any>(1)
        decodeString(key, offset, length, out)
        return (out[0] as String).intern()
    }

    override fun onCameraSourceCreated() {
        super.onCameraSourceCreated()
        mPreview?.setVerticalBias((binding().previewContainer.layoutParams as ConstraintLayout.LayoutParams).verticalBias)
        dispatchCall(arrayOf<Any?>(this), -204416665, 204416667, System.identityHashCode(this))
    }

    override fun done() {
        if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
            dispatchCall(
                arrayOf<Any?>(this, VideoSelfieResult(ResultCode.SUCCESS)),
                -1393009458,
                1393009462,
                System.identityHashCode(this),
            )
        } else {
            finishRecording(this)
        }
    }

    override fun hidePassportOverlay() {
        binding().passportOutline.visibility = View.INVISIBLE
    }

    @UiThread
    override fun hideProcessingUi() {
        if (!IncodeWelcome.getInstance().isCaptureOnlyMode) {
            binding().viewfinder.visibility = View.INVISIBLE
        }
        applyBindingState(binding(), false)
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
            finishWithResult(VideoSelfieResult(ResultCode.SUCCESS))
        } else {
            finishWithResult(VideoSelfieResult(ResultCode.USER_CANCELLED))
        }
        return true
    }

    override fun onCompletedConcatAudioVideo(videoSelfieResult: VideoSelfieResult) {
        getListener().onFinishConcatAudioVideo(videoSelfieResult)
    }

    override fun onBtnOpenSettingsClicked() {
        super.onBtnOpenSettingsClicked()
        binding().bottomSheet.visibility = View.GONE
        (activity as? PermissionsMandatoryContract.View)?.onBtnOpenSettingsClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewBinding = OnboardSdkFragmentVideoRecordingBBinding.inflate(inflater, container)
        setupViews()
        binding().screenRecordingSubtitle.text = StringUtils.getSpannableStringWithHighlightedSection(
            getString(R.string.onboard_sdk_video_selfie_allow_screen_recording_subtitle),
            getString(R.string.onboard_sdk_video_selfie_allow_screen_recording_subtitle_highlight),
            context,
            R.color.onboard_sdk_white,
        )
        if (!isVoiceConsentAvailable && !showFullscreenOverlay) {
            setBackgroundFullscreenOverlayVisible(true)
        }
        return binding().rootLayout
    }

    override fun getPositionConstraint(): FacePositionConstraint? {
        return positionConstraint
    }

    companion object {
        private var encodedBytes: ByteArray? = null
        private var stringKeyOffset: Int = 0

        @JvmStatic
        fun initStatics() {
            encodedBytes = byteArrayOf()
            stringKeyOffset = 198
        }

        private fun onFirstDialogButtonClicked(callback: a_2<*>, dialog: DialogInterface, which: Int) {
            dispatchCall(arrayOf<Any?>(callback, dialog, which), 1097917694, -1097917682, which)
        }

        private fun onSecondDialogButtonClicked(callback: a_2<*>, dialog: DialogInterface, which: Int) {
            dispatchCall(arrayOf<Any?>(callback, dialog, which), -1347895398, 1347895404, which)
        }

        // Runs the fragment's pending action, if any; args hold the fragment and the clicked view.
        private fun runPendingAction(args: Array<Any?>): Any? {
            val fragment = args[0] as VideoRecordingFragmentB
            val view = args[1] as View
            fragment.pendingAction?.run()
            return null
        }
    }
}
