/*
 * Runs a video selfie flow: it reads feature flags from the launch intent, builds a horizontal row
 * of progress steps, shows a recording fragment first and an upload fragment after it, and
 * publishes a VideoSelfieResult through the injected presenter. The hosted fragments call back
 * into the listener methods, which drive the progress adapter and switch the upload animations on
 * and off. errorResult carries a camera error forward so that it is published in place of the
 * later upload result. The companion's start builds the launch intent. Every extra key, dialog tag
 * and settings intent part is produced at run time by one of four string decoders, whose inner
 * steps are methods found by reflection and cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.GridCipherState
import com.telrofen.welcome_sdk.ShiftCipherState
import com.telrofen.welcome_sdk.StreamCipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.PermissionsDeniedException
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityVideoSelfieBBinding
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.BaseFragmentActivity
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b.VideoRecordingFragmentB
import com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b.video_selfie_progress.VideoSelfieProgress
import com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b.video_selfie_progress.VideoSelfieProgressAdapter
import com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b.video_selfie_progress.VideoSelfieProgressItem
import com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_upload_b.VideoUploadFragmentB
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryDialog
import java.io.File
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.Observable as q_2
import io.reactivex.android.schedulers.AndroidSchedulers as a_2
import io.reactivex.disposables.CompositeDisposable as b_2
import io.reactivex.functions.Consumer as f_2

/**
 * Implements the camera, recording-progress, upload and permission-dialog callbacks itself, so the
 * fragments it hosts report straight to this activity, which then decides when to call the
 * presenter.
 */
class VideoSelfieActivityB : BaseFragmentActivity(), CameraFragment.CameraFragmentInterface,
    VideoSelfieContractB.View, VideoRecordingFragmentB.VideoSelfieProgressListener,
    VideoUploadFragmentB.VideoUploadFragmentInterface, PermissionsMandatoryContract.View {

    /**
     * Filled by the Dagger component built in safeOnCreate; any path that publishes a result
     * before injection would hit an uninitialized lateinit property.
     */
    @Inject
    lateinit var presenter: VideoSelfiePresenterB

    /**
     * Inflated at the start of safeOnCreate; setupVideoSelfieProgress and every upload view toggle
     * read it, so it must be set before any of them run.
     */
    lateinit var binding: OnboardSdkActivityVideoSelfieBBinding

    private val screenName = ScreenName.VIDEO_SELFIE

    private val module = Modules.VIDEO_ONBOARDING

    /**
     * Set by onFinishUsingCamera when the camera step ends with an error; onFinishUpload then
     * publishes it instead of the upload result, so a recording error is not replaced by a later
     * upload outcome.
     */
    private var errorResult: VideoSelfieResult? = null

    /**
     * Holds the delayed publish subscription that onFinishUpload creates.
     */
    private val disposables: b_2 = b_2()

    /**
     * Created in setupVideoSelfieProgress; the step callbacks and onUploadAnimationStart use it,
     * so none of them may run before safeOnCreate has finished.
     */
    private lateinit var videoSelfieProgressAdapter: VideoSelfieProgressAdapter

    /**
     * Read once from the launch intent. When true, the face-match and audio-recording steps are
     * left out of the progress row, and the audio path is dropped from every published result.
     */
    private var isAudioDisabled = false

    override fun publishUserCancelled() {
        // Publishes through the presenter with only the code set, so it bypasses the on-disk path
        // lookup that publishResult below performs.
        presenter.publishResult(VideoSelfieResult(ResultCode.USER_CANCELLED))
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        // Base setup runs before the layout is inflated and the component is built.
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityVideoSelfieBBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Builds the component from the SDK-wide repository component and a presenter module bound
        // to this view, then injects presenter; every later step that publishes depends on this
        // having run.
        DaggerVideoSelfieComponentB.builder()
            .incodeWelcomeRepositoryComponent(
                IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent()
            )
            .videoSelfiePresenterModuleB(VideoSelfiePresenterModuleB(this))
            .build()
            .inject(this)

        // Each flag is read under a key decoded into a one-slot array: the decoder writes its
        // result to slot 0, which is cast to String and interned before the lookup. A missing
        // extra reads as false.
        val audioDisabledKey = arrayOfNulls<Any>(1)
        decodeStreamString("", ViewConfiguration.getMaximumFlingVelocity() shr 16, audioDisabledKey)
        isAudioDisabled = intent.getBooleanExtra((audioDisabledKey[0] as String).intern(), false)
        val multipleCardCaptureKey = arrayOfNulls<Any>(1)
        decodeStreamString("", ExpandableListView.getPackedPositionType(0L), multipleCardCaptureKey)
        val showMultipleCardCapture =
            intent.getBooleanExtra((multipleCardCaptureKey[0] as String).intern(), false)
        val runtimeDetectionKey = arrayOfNulls<Any>(1)
        decodeStreamString("", View.resolveSizeAndState(0, 0, 0), runtimeDetectionKey)
        val showRuntimeDetection =
            intent.getBooleanExtra((runtimeDetectionKey[0] as String).intern(), false)
        val faceMatchKey = arrayOfNulls<Any>(1)
        decodeStreamString("", 1 - AudioTrack.getMaxVolume().compareTo(0.0f), faceMatchKey)
        val showFaceMatch = intent.getBooleanExtra((faceMatchKey[0] as String).intern(), false)
        val audioRecordingKey = arrayOfNulls<Any>(1)
        // This key comes from the block decoder rather than the stream decoder; the boolean read
        // under it decides whether the audio step is offered.
        decodeBlockString(intArrayOf(), TypedValue.complexToFloat(0).compareTo(0.0f) + 24, audioRecordingKey)
        // The flags are passed in the order the builder expects: multiple cards, runtime
        // detection, face match, audio recording, then the audio-disabled switch, which can veto
        // the last two.
        val scanStates =
            getCurrentVideoProcessingStates(
                showMultipleCardCapture,
                showRuntimeDetection,
                showFaceMatch,
                intent.getBooleanExtra((audioRecordingKey[0] as String).intern(), false),
                isAudioDisabled
            )
        // Builds the adapter and marks the first step as started; it runs only after the step list
        // is complete.
        setupVideoSelfieProgress(scanStates)
    }

    /**
     * Builds the list of progress steps for the enabled video selfie features.
     *
     * @return the progress steps to show
     */
    private fun getCurrentVideoProcessingStates(
        showMultipleCardCapture: Boolean,
        showRuntimeDetection: Boolean,
        showFaceMatch: Boolean,
        showAudioRecording: Boolean,
        audioDisabled: Boolean
    ): List<VideoSelfieProgress> {
        // The recording step is always first. Example: with runtime detection on and a passport,
        // face match on and audio disabled, the list holds only recording and runtime detection.
        // The passport skips the front-card step, and the audio switch removes face match.
        val scanStates =
            mutableListOf(
                VideoSelfieProgress(
                    VideoSelfieProgressItem(VideoSelfieScanState.RECORD_VIDEO_SELFIE)
                )
            )
        if (showRuntimeDetection) {
            // The ID type is fetched only when runtime detection is enabled; for any type other
            // than passport, a front-card step follows.
            val idType = repo.getIdType(IdCategory.FIRST)
            scanStates.add(
                VideoSelfieProgress(VideoSelfieProgressItem(VideoSelfieScanState.RUNTIME_DETECTION))
            )
            if (idType != IdScan.IdType.PASSPORT) {
                scanStates.add(
                    VideoSelfieProgress(VideoSelfieProgressItem(VideoSelfieScanState.FRONT_CARD))
                )
            }
        }
        // Multiple card capture comes after the runtime and front-card steps and does not depend
        // on the audio switch.
        if (showMultipleCardCapture) {
            scanStates.add(
                VideoSelfieProgress(
                    VideoSelfieProgressItem(VideoSelfieScanState.MULTIPLE_CARD_CAPTURE)
                )
            )
        }
        // Face match and audio recording are both left out when audio is disabled, even if their
        // own flags are true.
        if (showFaceMatch && !audioDisabled) {
            scanStates.add(
                VideoSelfieProgress(VideoSelfieProgressItem(VideoSelfieScanState.FACE_MATCH))
            )
        }
        if (showAudioRecording && !audioDisabled) {
            scanStates.add(
                VideoSelfieProgress(VideoSelfieProgressItem(VideoSelfieScanState.AUDIO_RECORDING))
            )
        }
        // Insertion order is display order: recording, runtime detection, front card, multiple
        // cards, face match, audio.
        return scanStates
    }

    /**
     * Setup Video Selfie Progress.
     */
    private fun setupVideoSelfieProgress(items: List<VideoSelfieProgress>) = with(binding) {
        // The adapter receives the full step list up front; steps are then started and finished by
        // state rather than by position.
        videoSelfieProgressAdapter = VideoSelfieProgressAdapter(this@VideoSelfieActivityB, items)
        videoSelfieProgressAdapter.notifyItemRangeChanged(0, items.size)
        rvProgressBar.adapter = videoSelfieProgressAdapter
        // Steps are laid out left to right in a single row.
        rvProgressBar.layoutManager =
            LinearLayoutManager(this@VideoSelfieActivityB, LinearLayoutManager.HORIZONTAL, false)
        // Recording heads every list built above, so it is marked started as soon as the row
        // exists.
        onStartVsProgressStep(VideoSelfieScanState.RECORD_VIDEO_SELFIE)
    }

    override fun onStartVsProgressStep(videoSelfieScanState: VideoSelfieScanState) {
        // Called by the recording fragment through VideoSelfieProgressListener; the adapter finds
        // the step by its state.
        videoSelfieProgressAdapter.startVideoSelfieProgressStep(videoSelfieScanState)
    }

    override fun onFinishVsProgressStep(videoSelfieScanState: VideoSelfieScanState) {
        // Marks the step finished; onUploadAnimationStart later asks the adapter whether every
        // step reached this point.
        videoSelfieProgressAdapter.finishVideoSelfieProgressStep(videoSelfieScanState)
    }

    override fun onFinishUpload(result: VideoSelfieResult) {
        // The upload fragment is removed before the completion views in the activity layout are
        // switched on.
        destroyCurrentFragment()
        onUploadAnimationStart()
        // Publishing waits 2000 ms so the completion views stay on screen for that time. The
        // RxJava timer fires on a background scheduler, and observeOn moves the callback to the
        // main thread. A stored camera error takes priority over the upload result, and timer
        // errors are only logged.
        disposables.add(
            q_2.timer(2000L, TimeUnit.MILLISECONDS)
                .observeOn(a_2.mainThread())
                .subscribe(
                    f_2<Long> {
                        if (errorResult != null) {
                            publishResult(errorResult!!)
                        } else {
                            publishResult(result)
                        }
                    },
                    f_2<Throwable> { t -> timber.log.Timber.e(t) }
                )
        )
    }

    /**
     * Shows the upload outcome and completes all progress steps.
     */
    private fun onUploadAnimationStart() {
        // The completion check is read before completeVideoSelfieProgress runs, so the message is
        // chosen from the adapter's state at that moment. If all steps are done, the success
        // animation and text are shown; otherwise the partial-completion text is shown and the
        // animation is hidden.
        if (videoSelfieProgressAdapter.areAllStepsCompleted()) {
            binding.lavUploadFinishSuccess.visibility = View.VISIBLE
            binding.tvUploadingVideoSelfieMessage.text =
                getString(R.string.onboard_sdk_validation_success)
        } else {
            binding.lavUploadFinishSuccess.visibility = View.GONE
            binding
                .tvUploadingVideoSelfieMessage
                .text = getString(R.string.onboard_sdk_video_selfie_upload_modules_partially_complete)
        }
        // All steps are then marked complete, whichever message was chosen.
        videoSelfieProgressAdapter.completeVideoSelfieProgress()

        // Shows the finished group and also the upload-progress animation that onLoadingStarted
        // hid.
        onUploadFinished()
        onLoadingFinished()
    }

    override fun onFinishUsingCamera(result: BaseResult?) {
        // Checked before the other cases because a denied-permission result also carries an error;
        // it is published at once, with no upload screen. The cast requires the camera fragment to
        // report a VideoSelfieResult.
        if (result?.error is PermissionsDeniedException) {
            publishResult(result as VideoSelfieResult)
            return
        }
        // A null result means recording ended without an error or cancel, so the upload screen is
        // shown.
        if (result == null) {
            showFragment(VideoUploadFragmentB.newInstance())
        } else if (result.resultCode === ResultCode.USER_CANCELLED) {
            // A user cancel still opens the upload screen, created with its flag set to true.
            showFragment(VideoUploadFragmentB.newInstance(true))
        } else if (result.error != null) {
            // Any other error is kept for onFinishUpload to publish, and in capture-only mode no
            // upload screen is shown. A non-null result that is neither cancelled nor in error
            // causes nothing here.
            errorResult = result as VideoSelfieResult
            if (!isCaptureOnlyMode()) {
                showFragment(VideoUploadFragmentB.newInstance())
            }
        }
    }

    override fun onFinishConcatAudioVideo(result: VideoSelfieResult) {
        // The result of merging audio and video goes out through the same path resolution as every
        // other result.
        publishResult(result)
    }

    private fun publishResult(result: VideoSelfieResult) {
        // Every result leaving through this method has its file paths replaced by those that exist
        // on disk.
        presenter.publishResult(filenames(result))
    }

    private fun filenames(result: VideoSelfieResult): VideoSelfieResult {
        // Only the code and the error are taken from the incoming result; all five paths are read
        // again from the repository, so any paths the incoming result carried are discarded.
        val resultCode = result.resultCode
        val error = result.error
        val processedVideoPath = processedVideoPath(repo.getVideoSelfiePath())
        // When audio is disabled the audio path is skipped without touching the disk, so concatMix
        // is null even if such a file exists.
        val concatMix = if (isAudioDisabled) null else processedVideoPath(repo.getVsAudioPath())
        val faceVidPath = processedVideoPath(repo.getVsSelfiePath())
        val idFrontVidPath = processedVideoPath(repo.getVsIdFrontPath())
        val idBackVidPath = processedVideoPath(repo.getVsIdBackPath())
        return VideoSelfieResult(
            resultCode,
            error,
            processedVideoPath,
            concatMix,
            faceVidPath,
            idFrontVidPath,
            idBackVidPath
        )
    }

    private fun processedVideoPath(videoSelfiePath: String): String? {
        // Returns the path unchanged when something exists there and null otherwise; for example,
        // a path whose file was never written gives null, so the result field is left empty rather
        // than pointing at a missing file.
        val path: String?
        val file = File(videoSelfiePath)
        path = if (file.exists()) videoSelfiePath else null
        return path
    }

    /**
     * Overrides the base hook with no work.
     */
    override fun prepareFirstFragment() {
    }

    override fun getFirstFragment(): FragmentWithListener<*> {
        // Returns a new recording fragment on every call.
        return VideoRecordingFragmentB()
    }

    private fun onUploadFinished() {
        // Reveals the group of views shown when the upload is over.
        binding.groupUploadFinished.visibility = View.VISIBLE
    }

    private fun onLoadingFinished() {
        binding.lavUploadProgressSuccess.visibility = View.VISIBLE
    }

    private fun onLoadingStarted() {
        binding.lavUploadProgressSuccess.visibility = View.GONE
    }

    /**
     * The upload fragment calls this when sending begins; it hides the animation that
     * onLoadingFinished shows again.
     */
    override fun onStartUpload() {
        onLoadingStarted()
    }

    override fun onPermissionMandatoryDialogClosed() {
        // Closing the mandatory-permission dialog goes through the same exit confirmation as the
        // back key.
        onBackPressed()
    }

    override fun showPermissionsMandatoryDialog(dialog: PermissionsMandatoryDialog) {
        val tag = arrayOfNulls<Any>(1)
        // The dialog tag is decoded the same way as the intent keys, then interned.
        decodeStreamString("", View.MeasureSpec.getSize(0), tag)
        dialog.show(supportFragmentManager, (tag[0] as String).intern())
    }

    override fun getConfig(): com.telrofen.welcome_sdk.ui.Config {
        // Back is handled by this activity's own onBackPressed, so the config keeps no handler.
        return super.getConfig().copy(onBackPressed = null)
    }

    override fun getModule(): Modules {
        return module
    }

    override fun getScreenName(): ScreenName {
        return screenName
    }

    /**
     * Handles back button pressed.
     */
    override fun onBackPressed() {
        // Shows the base class's exit confirmation; the positive and negative listeners below
        // decide what leaving or staying means for the fragment now on screen.
        handleExit(
            DialogInterface.OnClickListener { dialog, id -> onBackDialogPositive(dialog, id) },
            DialogInterface.OnClickListener { dialog, id -> onBackDialogNegative(dialog, id) }
        )
    }

    private fun onBackDialogPositive(dialog: DialogInterface, id: Int) {
        // During recording, the fragment handles the exit itself. On any other fragment, the
        // upload screen is reported closed and a user-cancelled result is published.
        val currentFragment = getCurrentFragment()
        if (currentFragment is VideoRecordingFragmentB) {
            currentFragment.onBackPressed()
            return
        }
        sendScreenClosedEvent(ScreenName.VIDEO_SELFIE_VIDEO_UPLOAD)
        publishUserCancelled()
    }

    private fun onBackDialogNegative(dialog: DialogInterface, id: Int) {
        // Staying on the recording screen runs the camera permission check again; on other
        // fragments, dismissing does nothing more.
        val currentFragment = getCurrentFragment()
        if (currentFragment is VideoRecordingFragmentB) {
            currentFragment.checkCameraPermissions()
        }
    }

    override fun onBtnOpenSettingsClicked() {
        // Builds an intent whose action and URI scheme are both decoded at run time and whose data
        // names this app's package; NEW_TASK is added before it is started.
        val action = arrayOfNulls<Any>(1)
        decodeStreamString("", ViewConfiguration.getMinimumFlingVelocity() shr 16, action)
        val intent = Intent((action[0] as String).intern())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val scheme = arrayOfNulls<Any>(1)
        decodeStreamString("", ExpandableListView.getPackedPositionType(0L), scheme)
        val uri = Uri.fromParts((scheme[0] as String).intern(), packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    companion object {
        /**
         * Step table for methodName: each byte after the first adds the next entry to a running
         * value.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Only its low three bits are used, as the seed for the name of the key-transform method
         * in decodeBlockString.
         */
        private const val nameSeed = 138
        /**
         * Source keys for decodeBlockString. Each is transformed before use, and the decoder reads
         * indices 0 to 17, so at least 18 are needed.
         */
        private val blockKeys: IntArray? = intArrayOf()
        /**
         * Passed unchanged to the per-character stream step, and XORed with a second constant to
         * seed StreamCipherState.prepare.
         */
        private const val streamKey = -5483929874172106225L

        /**
         * Step table for companionMethodName, read the same way as nameBytes.
         */
        private val companionNameBytes: ByteArray? = byteArrayOf()
        /**
         * Run through the same reflected char method as the grid; the result is the grid's row
         * width.
         */
        private const val gridWidthKey = '\uc42b'
        /**
         * Character grid that decodeGridString indexes as row times width plus column, after
         * mapping each entry through a reflected char method.
         */
        private val gridChars: CharArray? = charArrayOf()
        /**
         * Second argument to the per-character reflected step in decodeShiftString.
         */
        private const val shiftKey = 810812686

        /**
         * Starts the activity with the video selfie settings passed as extras.
         */
        @JvmStatic
        fun start(context: Context, videoSelfie: VideoSelfie) {
            // Each setting is stored under a key made by the grid or shift decoder; whatever reads
            // an extra must decode the identical key, so changing a decoder argument here breaks
            // the matching lookup without any error.
            val intent = Intent(context, VideoSelfieActivityB::class.java)
            val minVideoLengthKey = arrayOfNulls<Any>(1)
            // Grid-decoded keys pass the output length first and the shift as a byte;
            // shift-decoded keys pass offset, reverse flag, rotation and length, in that order.
            decodeGridString(27 - Color.red(0), (2 - Color.alpha(0)).toByte(), "", minVideoLengthKey)
            // Stored as a boolean; a reader using another type or key gets the default.
            intent.putExtra((minVideoLengthKey[0] as String).intern(), videoSelfie.isMinVideoLengthRequired())
            val selfieModeKey = arrayOfNulls<Any>(1)
            decodeShiftString(
                217 - KeyEvent.normalizeMetaState(0), "", false,
                (Process.myTid() shr 22) + 7, TextUtils.lastIndexOf("", '0') + 21, selfieModeKey
            )
            intent.putExtra((selfieModeKey[0] as String).intern(), videoSelfie.getSelfieMode())
            val livenessKey = arrayOfNulls<Any>(1)
            decodeGridString(
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 19,
                (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 33).toByte(), "", livenessKey
            )
            intent.putExtra((livenessKey[0] as String).intern(), videoSelfie.isLivenessEnabled())
            val closedEyesKey = arrayOfNulls<Any>(1)
            decodeGridString(
                28 - SystemClock.uptimeMillis().compareTo(0L),
                (View.getDefaultSize(0, 0) + 91).toByte(), "", closedEyesKey
            )
            intent.putExtra((closedEyesKey[0] as String).intern(), videoSelfie.isClosedEyesCheckEnabled())
            val lensesKey = arrayOfNulls<Any>(1)
            decodeGridString(
                23 - (ViewConfiguration.getTapTimeout() shr 16),
                (111 - Color.red(0)).toByte(), "", lensesKey
            )
            intent.putExtra((lensesKey[0] as String).intern(), videoSelfie.isLensesCheckEnabled())
            val maskKey = arrayOfNulls<Any>(1)
            decodeGridString(
                20 - TextUtils.indexOf("", '0', 0, 0),
                (21 - KeyEvent.keyCodeFromString("")).toByte(), "", maskKey
            )
            intent.putExtra((maskKey[0] as String).intern(), videoSelfie.isMaskCheckEnabled())
            val selfieScanKey = arrayOfNulls<Any>(1)
            decodeShiftString(
                215 - TextUtils.indexOf("", "", 0), "", false,
                12 - TextUtils.lastIndexOf("", '0'), ExpandableListView.getPackedPositionGroup(0L) + 22,
                selfieScanKey
            )
            intent.putExtra((selfieScanKey[0] as String).intern(), videoSelfie.isSelfieScanEnabled())
            val idScanKey = arrayOfNulls<Any>(1)
            decodeShiftString(
                214 - Drawable.resolveOpacity(0, 0), "", false,
                6 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                ImageFormat.getBitsPerPixel(0) + 19, idScanKey
            )
            intent.putExtra((idScanKey[0] as String).intern(), videoSelfie.isIdScanEnabled())
            val backShownAsFrontKey = arrayOfNulls<Any>(1)
            decodeShiftString(
                215 - TextUtils.indexOf("", "", 0), "", true,
                9 - (ViewConfiguration.getPressedStateDuration() shr 16), KeyEvent.getDeadChar(0, 0) + 32,
                backShownAsFrontKey
            )
            intent.putExtra(
                (backShownAsFrontKey[0] as String).intern(),
                videoSelfie.isEnableBackShownAsFrontCheck()
            )
            val frontShownAsBackKey = arrayOfNulls<Any>(1)
            decodeGridString(
                33 - SystemClock.elapsedRealtime().compareTo(0L),
                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 88).toByte(), "", frontShownAsBackKey
            )
            intent.putExtra(
                (frontShownAsBackKey[0] as String).intern(),
                videoSelfie.isEnableFrontShownAsBackCheck()
            )
            val randomQuestionsKey = arrayOfNulls<Any>(1)
            decodeGridString(
                KeyEvent.getDeadChar(0, 0) + 27,
                (17 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte(), "", randomQuestionsKey
            )
            intent.putExtra((randomQuestionsKey[0] as String).intern(), videoSelfie.isRandomQuestionsEnabled())
            val randomQuestionsCountKey = arrayOfNulls<Any>(1)
            decodeGridString(
                25 - (ViewConfiguration.getScrollBarSize() shr 8),
                (View.resolveSize(0, 0) + 120).toByte(), "", randomQuestionsCountKey
            )
            // The count is stored with whatever type getRandomQuestionsCount returns, so the
            // reader must use the matching getter.
            intent.putExtra(
                (randomQuestionsCountKey[0] as String).intern(),
                videoSelfie.getRandomQuestionsCount()
            )
            val localQuestionsKey = arrayOfNulls<Any>(1)
            decodeShiftString(
                PointF.length(0.0f, 0.0f).compareTo(0.0f) + 219, "", false,
                3 - (ViewConfiguration.getJumpTapTimeout() shr 16), View.MeasureSpec.makeMeasureSpec(0, 0) + 25,
                localQuestionsKey
            )
            // putParcelableArrayListExtra requires an ArrayList, so the local questions are copied
            // into one.
            intent.putParcelableArrayListExtra(
                (localQuestionsKey[0] as String).intern(),
                ArrayList(videoSelfie.getLocalRandomQuestions())
            )
            val voiceConsentKey = arrayOfNulls<Any>(1)
            decodeGridString(
                ExpandableListView.getPackedPositionGroup(0L) + 24,
                (96 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(), "", voiceConsentKey
            )
            intent.putExtra((voiceConsentKey[0] as String).intern(), videoSelfie.isVoiceConsentEnabled())
            val consentTextKey = arrayOfNulls<Any>(1)
            decodeGridString(
                ViewConfiguration.getScrollFriction().compareTo(0.0f) + 20,
                (View.resolveSizeAndState(0, 0, 0) + 18).toByte(), "", consentTextKey
            )
            intent.putExtra((consentTextKey[0] as String).intern(), videoSelfie.getLocalConsentText())
            val maxVideoLengthKey = arrayOfNulls<Any>(1)
            decodeGridString(
                18 - ExpandableListView.getPackedPositionChild(0L),
                (View.getDefaultSize(0, 0) + 20).toByte(), "", maxVideoLengthKey
            )
            intent.putExtra((maxVideoLengthKey[0] as String).intern(), videoSelfie.getMaxVideoLength())
            val disableAudioKey = arrayOfNulls<Any>(1)
            decodeGridString(
                AudioTrack.getMaxVolume().compareTo(0.0f) + 19,
                (69 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toByte(), "", disableAudioKey
            )
            // This flag is what safeOnCreate may read back as isAudioDisabled when the decoded
            // keys match.
            intent.putExtra((disableAudioKey[0] as String).intern(), videoSelfie.isDisableAudio())
            val logoKey = arrayOfNulls<Any>(1)
            decodeGridString(
                14 - (KeyEvent.getMaxKeyCode() shr 16),
                (TextUtils.indexOf("", '0', 0) + 96).toByte(), "", logoKey
            )
            // The logo is passed as a resource id.
            intent.putExtra((logoKey[0] as String).intern(), videoSelfie.getLogoResId())
            // No NEW_TASK flag is set, so the context passed in is expected to be an activity.
            context.startActivity(intent)
        }

        private fun isCaptureOnlyMode(): Boolean {
            // Reads the SDK-wide setting; onFinishUsingCamera uses it to skip the upload screen
            // after an error.
            return IncodeWelcome.getInstance().isCaptureOnlyMode()
        }

        /**
         * Decodes an obfuscated string with a stream cipher; the result is written to out[0].
         */
        private fun decodeStreamString(encoded: String?, length: Int, out: Array<Any?>) {
            // The first four chars of the prepared array act as key material. Each later char is
            // XORed with the one at position % 4 and passed to the reflected step, and only the
            // chars from index 4 onward form the result.
            val chars = encoded?.toCharArray()
            val state = StreamCipherState()
            // prepare receives the mixed key, the input chars and the requested length; the array
            // it returns is decoded in place.
            val decoded = StreamCipherState.prepare(streamKey xor -0x699190064295bdbL, chars, length)
            state.position = 4
            while (true) {
                val position = state.position
                if (position >= decoded.size) {
                    break
                }
                // offset is the position within the output, four less than the array index.
                // Example: array index 9 gives offset 5 and mixes with key char 1.
                state.offset = position - 4
                val offset = state.offset
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                decoded[position] = try {
                    val methods = ReflectionCache.methods
                    // The step method is looked up once, through a computed class and a built
                    // name, then cached under a fixed int key so later chars reuse it.
                    var method = methods[-271064439]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            2080 - View.combineMeasuredStates(0, 0),
                            19 - TextUtils.getCapsMode("", 0, 0),
                            (57356 - MotionEvent.axisFromString("")).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(1, 0, 0, name)
                        method = cls.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        methods.put(-271064439, method)
                    }
                    (method as Method).invoke(null, mixed, offset.toLong(), streamKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception; rethrowing its cause lets the
                    // original error surface.
                    throw e.cause ?: e
                }
                // Nothing in this loop writes state.position, so the loop moves forward only if
                // this reflected call advances it.
                try {
                    val methods = ReflectionCache.methods
                    var method = methods[-2107012578]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1367,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 66,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(6, 0, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methods.put(-2107012578, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key chars are dropped from the output.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * Decodes an obfuscated string with a 16 round block cipher; the result is written to out[0].
         */
        private fun decodeBlockString(encoded: IntArray, length: Int, out: Array<Any?>) {
            // Undoes a 16-round Feistel network on pairs of ints. Each pair gives four 16-bit
            // chars, the two 32-bit halves go through the rounds, and the result is written back
            // as four chars.
            val state = BlockCipherState()
            val block = CharArray(4)
            val decoded = CharArray(encoded.size * 2)
            // The key array is transformed entry by entry through a reflected int method; only
            // this copy's size is used afterwards.
            var keys = blockKeys
            if (keys != null) {
                val count = keys.size
                val decodedKeys = IntArray(count)
                var position = 0
                while (position < count) {
                    val key = keys[position]
                    decodedKeys[position] = try {
                        val methods = ReflectionCache.methods
                        var method = methods[-520390477]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                2270 - TextUtils.indexOf("", '0', 0),
                                19 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                            ) as Class<*>
                            val seed = (nameSeed and 7).toByte()
                            val start = (seed - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            methodName(seed, start, start, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            methods.put(-520390477, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    position++
                }
                keys = decodedKeys
            }
            // The round keys come from a second copy of the same source array, transformed the
            // same way.
            val count = keys!!.size
            val roundKeys = IntArray(count)
            var sourceKeys = blockKeys
            if (sourceKeys != null) {
                val sourceCount = sourceKeys.size
                val decodedKeys = IntArray(sourceCount)
                var position = 0
                while (position < sourceCount) {
                    val key = sourceKeys[position]
                    decodedKeys[position] = try {
                        val methods = ReflectionCache.methods
                        var method = methods[-520390477]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                -16774945 - Color.rgb(0, 0, 0),
                                TextUtils.lastIndexOf("", '0') + 20,
                                (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar()
                            ) as Class<*>
                            val seed = (nameSeed and 7).toByte()
                            val start = (seed - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            methodName(seed, start, start, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            methods.put(-520390477, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    position++
                }
                sourceKeys = decodedKeys
            }
            // Copies as many keys as the first transformed array held.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, count)
            state.index = 0
            // Each block consumes encoded[index] and encoded[index + 1], so encoded must have even
            // length.
            while (state.index < encoded.size) {
                val index = state.index
                val first = encoded[index]
                // The high and low 16 bits of each int become two chars, and left and right are
                // then rebuilt from those chars as 32-bit halves.
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (encoded[index + 1] shr 16).toChar()
                block[3] = encoded[index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKeys is called on roundKeys before the rounds and again after the block.
                // If it reverses the order, each block runs with the keys backwards, and the array
                // is back in place for the next block.
                BlockCipherState.reverseKeys(roundKeys)
                for (round in 0 until 16) {
                    // Each round XORs left with the next key and derives a value from it. The
                    // reflected call turns that value into the new right half, while the old right
                    // becomes left.
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = try {
                        val methods = ReflectionCache.methods
                        var method = methods[1371038762]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                2099 - Color.red(0),
                                KeyEvent.getDeadChar(0, 0) + 19,
                                (3383 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(57, 0, 0, name)
                            method = cls.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            methods.put(1371038762, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // The last swap is undone, then the halves are whitened: right with key 16 and
                // left with key 17.
                val left = state.left
                state.left = state.right
                val swapped = state.left
                state.right = left
                val right = left xor roundKeys[16]
                state.right = right
                val leftOut = swapped xor roundKeys[17]
                state.left = leftOut
                // ushr keeps the top 16 bits without sign extension.
                block[0] = (leftOut ushr 16).toChar()
                block[1] = leftOut.toChar()
                block[2] = (right ushr 16).toChar()
                block[3] = right.toChar()
                BlockCipherState.reverseKeys(roundKeys)
                val position = state.index
                // Output goes to position * 2 and the three chars after it, so blocks line up only
                // if state.index steps by two per block.
                decoded[position * 2] = block[0]
                decoded[position * 2 + 1] = block[1]
                decoded[position * 2 + 2] = block[2]
                decoded[position * 2 + 3] = block[3]
                // state.index is not advanced by this loop's own code; this reflected call must
                // move it for the loop to end.
                try {
                    val methods = ReflectionCache.methods
                    var method = methods[-581437594]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            2118 - TypedValue.complexToFloat(0).compareTo(0.0f),
                            Color.rgb(0, 0, 0) + 16777258,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 16439).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, 0, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methods.put(-581437594, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only length chars are kept, which drops any padding left by the last block.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Builds the name of a decoder method looked up by reflection.
         */
        private fun methodName(seed: Byte, start: Byte, length: Byte, out: Array<Any?>) {
            // Produces length * 4 + 1 bytes: the first is seed + 65, and each later one adds the
            // next nameBytes entry, starting at start * 3 + 4. Example: length 0 gives a single
            // byte and reads no table entry.
            val last = length * 4
            var value = seed + 65
            val data = nameBytes
            var index = start * 3 + 4
            val bytes = ByteArray(last + 1)
            var position: Int
            // When there is no table, the first byte is last plus the starting index instead.
            if (data == null) {
                val previous = index
                position = 0
                index++
                value = last + previous
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char of the same value, 0 to 255.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                val step = data!![index]
                index++
                value += step
            }
        }

        /**
         * Decodes an obfuscated string with a character grid cipher; the result is written to out[0].
         */
        private fun decodeGridString(length: Int, shift: Byte, encoded: String?, out: Array<Any?>) {
            // Undoes a pair substitution over a character grid. Equal pairs are only shifted,
            // same-column pairs use a reflected lookup, same-row pairs move one column left with
            // wrap, and other pairs swap columns. Finally every char is XORed with a fixed mask.
            val chars = encoded?.toCharArray()
            val state = GridCipherState()
            // Each grid char is mapped through the reflected char method before use, and the same
            // method then turns gridWidthKey into the row width.
            var grid = gridChars
            if (grid != null) {
                val count = grid.size
                val decodedGrid = CharArray(count)
                var position = 0
                while (position < count) {
                    val value = grid[position]
                    decodedGrid[position] = try {
                        val methods = ReflectionCache.methods
                        var method = methods[-1514025697]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                Process.getGidForName("") + 2322,
                                ViewConfiguration.getScrollFriction().compareTo(0.0f) + 18,
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 42593).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            companionMethodName(3, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            methods.put(-1514025697, method)
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    position++
                }
                grid = decodedGrid
            }
            val width = try {
                val methods = ReflectionCache.methods
                var method = methods[-1514025697]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 2321,
                        TextUtils.indexOf("", "") + 19,
                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 42593).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    companionMethodName(3, 0, 0, name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    methods.put(-1514025697, method)
                }
                (method as Method).invoke(null, gridWidthKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val pairEnd: Int
            // With an odd length the last char has no partner and is only shifted down. Example:
            // length 7 pairs indices 0 to 5 and shifts index 6.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (chars!![pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // encoded must hold at least length chars; pairs are read two at a time.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    val index = state.index
                    val first = chars!![index]
                    state.first = first
                    val second = chars[index + 1]
                    state.second = second
                    // Identical chars are handled like the lone trailing char: each is shifted
                    // down by shift.
                    if (first == second) {
                        decoded[index] = (first.code - shift).toChar()
                        decoded[index + 1] = (second.code - shift).toChar()
                    } else {
                        // Returns a column that is compared with state.secondColumn. The row and
                        // column fields read below are not set elsewhere in this method, so they
                        // come from this call.
                        val column = try {
                            val methods = ReflectionCache.methods
                            var method = methods[-1089970572]
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 1027,
                                    26 - Process.getGidForName(""),
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                companionMethodName(6, 0, 0, name)
                                method = cls.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                methods.put(-1089970572, method)
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // Same column: the first output char comes from a reflected lookup, and
                        // the second from secondRow and secondColumn as they stand after that
                        // call.
                        if (column == secondColumn) {
                            val target = try {
                                val methods = ReflectionCache.methods
                                var method = methods[40541591]
                                if (method == null) {
                                    val cls = ReflectionCache.loadClass(
                                        (Process.myPid() shr 22) + 313,
                                        38 - SystemClock.uptimeMillis().compareTo(0L),
                                        (Process.myPid() shr 22).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    companionMethodName(5, 0, 0, name)
                                    method = cls.getMethod(
                                        name[0] as String,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                    methods.put(40541591, method)
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width.code, width.code,
                                    state, state, width.code, width.code,
                                    state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val next = state.secondRow * width.code + state.secondColumn
                            val position = state.index
                            decoded[position] = grid!![target]
                            decoded[position + 1] = grid[next]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // Same row: both columns move one step left with wrap-around.
                                // Example: with width 5, column 0 becomes 4 and column 3 becomes
                                // 2.
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + width.code - 1) % width.code
                                val movedSecondColumn = state.secondColumn
                                val position = state.index
                                decoded[position] = grid!![firstRow * width.code + firstColumn]
                                decoded[position + 1] = grid[secondRow * width.code + movedSecondColumn]
                            } else {
                                // Different row and column: each char takes the other's column
                                // within its own row, the opposite corners of their rectangle.
                                val next = secondRow * width.code + state.firstColumn
                                val position = state.index
                                decoded[position] = grid!![firstRow * width.code + secondColumn]
                                decoded[position + 1] = grid[next]
                            }
                        }
                    }
                    // Advances to the next pair.
                    state.index += 2
                }
            }
            // The mask is applied to every char, including those that were only shifted.
            for (position in 0 until length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }

        /**
         * Decodes an obfuscated string by shifting, rotating and optionally reversing it;
         * the result is written to out[0].
         */
        private fun decodeShiftString(
            offset: Int,
            encoded: String?,
            reverse: Boolean,
            rotation: Int,
            length: Int,
            out: Array<Any?>
        ) {
            // Adds offset to each char and passes the sum, with shiftKey, through a reflected char
            // method. The result is then rotated left by rotation and optionally reversed.
            val chars = encoded?.toCharArray()
            val state = ShiftCipherState()
            var decoded = CharArray(length)
            state.index = 0
            // state.index is not changed here; the second reflected call must advance it for the
            // loop to end.
            while (state.index < length) {
                val index = state.index
                state.current = chars!![index]
                val shifted = (offset + state.current.code).toChar()
                decoded[index] = shifted
                decoded[index] = try {
                    val methods = ReflectionCache.methods
                    var method = methods[-1785762112]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            1108 - SystemClock.uptimeMillis().compareTo(0L),
                            67 - AndroidCharacter.getMirror('0').code,
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 41993).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        companionMethodName(0, 0, 0, name)
                        method = cls.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methods.put(-1785762112, method)
                    }
                    (method as Method).invoke(null, shifted.code, shiftKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    val methods = ReflectionCache.methods
                    var method = methods[-1166800298]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 2289,
                            31 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 39642).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        companionMethodName(1, 0, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methods.put(-1166800298, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation. Example: length 5 'abcde' with rotation 2 copies the first two chars
            // to the end and the rest to the front, giving 'cdeab'. rotation must not exceed
            // length.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so with both set the example above becomes 'baedc'.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = decoded[length - index - 1]
                    // As in the first loop, the index advances only through this call.
                    try {
                        val methods = ReflectionCache.methods
                        var method = methods[-1166800298]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (Process.myTid() shr 22) + 2290,
                                SystemClock.uptimeMillis().compareTo(0L) + 30,
                                (39642 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            companionMethodName(1, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            methods.put(-1166800298, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            out[0] = String(decoded)
        }

        /**
         * Builds the name of a decoder method used by the grid and shift decoders.
         */
        private fun companionMethodName(seed: Short, start: Int, offset: Short, out: Array<Any?>) {
            // Builds count = 1 - start * 4 bytes. With start 0 that is a single byte, seed + 99,
            // and no table entry is read; any later bytes would add companionNameBytes entries
            // starting at index 4 - offset * 2.
            val data = companionNameBytes
            var index = 3 - offset * 2
            var value = seed + 99
            val count = 1 - start * 4
            val bytes = ByteArray(count)
            var position: Int
            // Without a table, the first byte is index plus count instead.
            if (data == null) {
                value = index + count
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                // next is checked before any table read, so the final byte never pulls one more
                // entry.
                if (next == count) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += data!![index]
                position = next
            }
        }
    }
}
