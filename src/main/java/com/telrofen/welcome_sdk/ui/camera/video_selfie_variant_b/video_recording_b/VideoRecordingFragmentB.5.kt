package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.ScreenRecordingPermissionDeniedException
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBBinding
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jd0.e_2
import pb0.q_2
import tb0.b_2

/**
 * Allows to capture video with camera
 */
@StabilityInferred(parameters = 0)
class VideoRecordingFragmentB : CameraFragment(), VideoRecordingContractB.View,
    VoiceConsentDialogListener, PermissionsMandatoryContract.View {
    private val disposables: b_2 = b_2()
    private val sessionDisposables = b_2()
    /**
     * pendingCallback is read when the Runnable runs, not when it is created, so later
     * reassignments take effect. A null callback does nothing.
     */
    private val pendingAction = Runnable { pendingCallback?.run() }
    private var _binding: OnboardSdkFragmentVideoRecordingBBinding? = null
    private lateinit var hostContext: Context

    @Inject
    lateinit var presenter: VideoRecordingPresenterB
    private lateinit var vibrator: Vibrator

    private var currentVideoSelfieScanState: VideoSelfieScanState? = null
    private var pendingCallback: Runnable? = null
    private var voiceConsentDone = false

    private var showCameraPreview = true
    private var enableTts = true
    private var skipValidation = false
    private var showTimer = true
    private var showHints = false
    private var allowRetry = true
    private var showInstructions = false
    private var showProcessId = false
    private var needsCameraRestart = false
    private var placeholderResId = 0
    private var maxRetries = 3
    private var showSelfieGuide = false
    private var voiceConsentText = ""
    private var layoutRequested = false
    private var progressListener: VideoSelfieProgressListener? = null
    private var selfieMode: VideoSelfie.SelfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH
    private var useFrontCamera = true
    private var questions = ArrayList<VideoSelfieLocalQuestion>()
    private var maxRecordingSeconds = 300

    private var previewScale = 1f

    companion object {
        /**
         * These companion fields are shared by every instance of this fragment.
         */
        private var lastEventTime: Long = 0
        internal var readabilityCounter = 0
        internal var stateCounter = 0
    }

    override fun onDestroyView() {
        // The binding is cleared before disposing, and pending subscriptions are disposed before
        // super, so no queued work reaches the views after teardown.
        _binding = null
        disposables.d()
        sessionDisposables.d()
        super.onDestroyView()
    }

    override fun onDetectionResult(detectionResult: FaceProcessingUtils.FaceProcessingState) {
        // no implementation
    }

    override fun onError(error: Throwable) {
        // No-connectivity errors return here without reporting any result.
        if (error.isNoConnectivityException()) {
            return
        }
        // Every error except no-connectivity is reported after a one-second timer. Both the
        // success and the error callback report the same result, so it is delivered even if the
        // timer itself fails. The subscription is held in disposables, so destroying the view
        // within that second drops the report.
        val delayObs = q_2
            .timer(1000L, TimeUnit.MILLISECONDS)
            .observeOn(sb0.a_2.a())

        disposables.b(
            delayObs.subscribe(
                {
                    checkPermissions(VideoSelfieResult(ResultCode.ERROR, error))
                },
                {
                    checkPermissions(VideoSelfieResult(ResultCode.ERROR, error))
                }
            )
        )
    }

    override fun onPause() {
        pauseRecording()
        super.onPause()
    }

    override fun onPreviewLayoutChanged(
        layoutWidth: Int,
        layoutHeight: Int,
        normalizedPreviewWidth: Int,
        normalizedPreviewHeight: Int
    ) {
        super.onPreviewLayoutChanged(
            layoutWidth,
            layoutHeight,
            normalizedPreviewWidth,
            normalizedPreviewHeight
        )
        // Float division keeps the fraction, e.g. 720 / 1080f = 0.667, where Int division would
        // give 0. A layoutWidth of 0 yields Infinity or NaN.
        previewScale = normalizedPreviewWidth / layoutWidth.toFloat()
    }

    override fun onReadyToCreateCamera() {
        if (presenter.isStarted()) {
            mCameraPresenter.createCameraSourceAndFaceProcessor(mActiveCameraId)
        } else {
            // A null state is not IDLE, so the presenter starts on the first call before any state
            // is set.
            if (currentVideoSelfieScanState != VideoSelfieScanState.IDLE) {
                presenter.start()
            }
        }
    }

    @e_2
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // While layoutRequested is set, the result only re-runs the camera permission check, and
        // the grant arrays are ignored.
        if (layoutRequested) {
            super.checkCameraPermissions()
            return
        }
        if (!hasRequiredPermissions()) {
            handleMissingPermissions()
        } else {
            super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is consumed once, so the dialog shows a single time per deferred request.
        if (pendingShowPermissionsMandatoryDialog) {
            showCameraPermissionsMandatory()
            pendingShowPermissionsMandatoryDialog = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mSaveInstanceStateCalled = true
    }

    override fun onStart() {
        super.onStart()
        binding.startOverlay.visibility = View.VISIBLE
        // The delayed hide is never cancelled, so it goes through _binding to avoid touching a
        // destroyed view after 3000 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            _binding?.startOverlay?.visibility = View.GONE
        }, 3000)
    }

    override fun onVideoRecordingPermissionDenied() {
        showPermissionDeniedDialog(
            onDeniedAction = {
                onError(ScreenRecordingPermissionDeniedException())
            },
            onCancelAction = {
                checkPermissions(VideoSelfieResult(ResultCode.ERROR, ScreenRecordingPermissionDeniedException()))
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        TextViewUtils.setupTextView(binding.titleText)
        TextViewUtils.setupTextView(binding.subtitleText)
        TextViewUtils.setupTextView(binding.hintText)
        TextViewUtils.setupTextView(binding.descriptionText)

        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            binding.continueButton,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
        )

        // setup listener
        binding.closeButton.setOnClickListener {
            onBoundViewClicked(it)
        }

        binding.continueButton.setOnClickListener {
            runPendingCallback(it)
        }

        binding.errorLayout.tryAgainButton.setOnClickListener {
            onTryAgainClicked(it)
        }

        val serviceName = arrayOfNulls<Any>(1)
        // decryptString fills serviceName[0]. The value is then used as a system service name and
        // cast to Vibrator, so a non-Vibrator service would throw ClassCastException.
        decryptString(
            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
            TextUtils.indexOf("", "", 0) + 72,
            8 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            serviceName
        )
        vibrator = hostContext.getSystemService((serviceName[0] as String).intern()) as Vibrator

        presenter.onCreate(
            showCameraPreview,
            enableTts,
            selfieMode,
            skipValidation,
            useFrontCamera,
            showTimer,
            showHints,
            allowRetry,
            showInstructions,
            showProcessId,
            needsCameraRestart,
            maxRetries,
            ArrayList(questions),
            showSelfieGuide,
            voiceConsentText,
            layoutRequested,
            maxRecordingSeconds
        )

        binding.run {
            val drawable: Drawable? = if (placeholderResId != 0) {
                ResourcesCompat.getDrawable(
                    resources,
                    placeholderResId,
                    requireActivity().theme
                )
            } else {
                placeholderImage.drawable
            }
            // With no drawable, both sizes count as 0 dp, so the image is hidden. It is also
            // hidden when both minimum dimensions are at most 1 dp.
            if (LayoutUtils.convertPxToDp(hostContext, drawable?.minimumWidth?.toFloat() ?: 0f) <= 1f &&
                LayoutUtils.convertPxToDp(hostContext, drawable?.minimumHeight?.toFloat() ?: 0f) <= 1f
            ) {
                placeholderImage.visibility = View.GONE
            } else {
                // Without a resource id the view keeps its own drawable, so nothing is set.
                if (placeholderResId != 0) placeholderImage.setImageDrawable(drawable)
            }

            if (messageText.text.isNullOrBlank()) messageText.visibility = View.GONE

            (activity as BaseActivity).setNoNetworkSnackbarRetryAction {
                when (currentVideoSelfieScanState) {
                    VideoSelfieScanState.IDLE -> {
                        presenter.downloadQuestionsAndVoiceConsentText(true)
                    }
                    VideoSelfieScanState.PROCESSING -> {
                        binding.run {
                            errorContainer.visibility = View.INVISIBLE
                            loadingAnimation.visibility = View.VISIBLE
                            retryContainer.visibility = View.INVISIBLE
                        }

                        presenter.retryProcessing(keepQuestions = false)
                    }
                    VideoSelfieScanState.FAILED, VideoSelfieScanState.TIMED_OUT -> {
                        presenter.retryProcessing(keepQuestions = false)
                    }
                    VideoSelfieScanState.SPEECH_FAILED -> {
                        presenter.onSpeechToTextTryAgainClicked()
                    }
                    else -> {}
                }
                // Every branch, including unmatched states, leaves the state as READY.
                currentVideoSelfieScanState = VideoSelfieScanState.READY
            }
        }

        childFragmentManager.addFragmentOnAttachListener { manager, fragment ->
            onChildFragmentAttached(manager, fragment)
        }
    }

    override fun onVoiceConsentDialogDoneButtonClick() {
        // Toggle, reset, then clear the flag, in this order.
        toggleVoiceConsent()
        resetVoiceConsent()
        voiceConsentDone = false
    }
}
