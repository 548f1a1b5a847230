package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.os.Vibrator
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBBinding
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract

import java.util.ArrayList

import javax.inject.Inject

import session.SessionLock

/**
 * Camera screen for the recording step. It also receives voice-consent dialog callbacks and acts
 * as the view for the mandatory-permission contract.
 */
class VideoRecordingFragmentB : CameraFragment(),VideoRecordingContractB.View,VoiceConsentDialogListener,PermissionsMandatoryContract.View {
    companion object {
        @JvmField
        internal var stateCounter = 0
        @JvmField
        internal var nextStateCounter = 0

        private var keySeed = 0L
        private var keyChars: CharArray? = null
        private var nextRotation = 0
        private var rotationIndex = 0
        private val encodedBytes: ByteArray? = null
        private const val stringKeyOffset = 0

        init{
            // The companion initializer runs when the class is first loaded, before any instance
            // initializer, so the decoder state set here is ready before the permission name is
            // decoded at construction.
            initDecoder()
            nextRotation = 0
            rotationIndex = 1
            stateCounter = 0
            nextStateCounter = 1
            resetState()
            // With nextStateCounter set to 1 just above, this gives (1 + 35) % 128 = 36. Every
            // update to either counter is reduced modulo 128, so both stay within 0..127.
            stateCounter = (nextStateCounter + 35) % 128
        }
    }

    @Inject
    lateinit var presenter: VideoRecordingPresenterB

    private val sessionLockA = SessionLock()
    private val sessionLockB = SessionLock()

    private lateinit var appContext: Context

    /**
     * This has no initializer, so it must be assigned in the init block below before the instance
     * is used.
     */
    private val cameraPermission: String

    private lateinit var vibrator: Vibrator

    private var binding: OnboardSdkFragmentVideoRecordingBBinding? = null


    private var startDelay = 0

    private var showPreview = true
    private var showGuide = true
    private var mirrorPreview = false
    private var showProgress = false
    private var enableAudio = true
    private var enableFlash = true
    private var useHdCamera = false
    /**
     * Upper bound on recording length, in seconds. The default of 300 is five minutes, and an
     * intent extra may override it.
     */
    private var maxDurationSeconds = 300
    private var playbackSpeed = 1.0f

    private var selfieMode: VideoSelfie.SelfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH
    private var skipValidation = false
    private var showHints = false
    private var allowRetry = true
    private var showTimer = false
    /**
     * Default number of attempts; an intent extra may override it.
     */
    private var maxAttempts = 3
    private var requireConfirm = false
    private var consentText: String? = ""

    private var isProcessing = false
    private var isCompleted = false
    private var pendingRunnable: Runnable? = null
    private var facePositionConstraint: FacePositionConstraint? = null
    private var lastMessage: String? = null

    private var questions: ArrayList<VideoSelfieLocalQuestion> = ArrayList()


    /**
     * Each scan step is reported twice, once when it starts and once when it finishes.
     */
    interface VideoSelfieProgressListener {
        fun onStartVsProgressStep(stepType: VideoSelfieScanState?)

        fun onFinishVsProgressStep(stepType: VideoSelfieScanState?)
    }

    private var progressListener: VideoSelfieProgressListener? = null

    /**
     * Recording always begins from the INITIAL scan state.
     */
    private var scanState: VideoSelfieScanState = VideoSelfieScanState.INITIAL


    init {
        // Each value shifted right by 16 adds zero while it is below 65536, so these arguments
        // reduce to their added constants.
        val permissionChar = (ViewConfiguration.getMaximumFlingVelocity()shr 16)+3018
        val permissionOffset = ViewConfiguration.getScrollDefaultDelay()shr 16
        val permissionLength = (ViewConfiguration.getMaximumFlingVelocity()shr 16)+31
        val permissionKey = arrayOfNulls<Any>(1)
        decodeChars(permissionChar.toChar(), permissionOffset, permissionLength, permissionKey)
        // The decoded slot is cast to String, so any other result throws ClassCastException during
        // construction.
        cameraPermission = (permissionKey[0] as String).intern()
    }

    /**
     * Both runnables hold a reference to this fragment. Any pending post of them should not
     * outlive the fragment.
     */
    private val startRecordingRunnable = Runnable { startRecordingFrom(this) }
    private val stopRecordingRunnable = Runnable { stopRecordingFrom(this) }

    // Reads the launch options from the hosting activity's intent; extra keys are decoded at runtime.
    private fun readIntentExtras() {
        // With no hosting activity or intent, nothing is read and every option keeps its field
        // default.
        activity?.let {
            nextStateCounter = (stateCounter + 47) % 128
            val intent = it.intent
            intent?.let {
                // Process ids are below 4194304, so shifting by 22 gives 0 and the char is 21283.
                val previewChar = (21283 - (Process.myPid() shr 22)).toChar()
                val previewOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 80
                // AudioTrack.getMaxVolume() is positive, so the sign is 1 and previewLength is 27.
                val compareTo = AudioTrack.getMaxVolume().compareTo(0.0f)
                val previewLength = 28 - compareTo
                val previewKey = arrayOfNulls<Any>(1)
                decodeChars(previewChar, previewOffset, previewLength, previewKey)
                showPreview = intent.getBooleanExtra((previewKey[0] as String).intern(), showPreview)
                val guideChar = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 58051).toChar()
                val guideOffset = 107 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                // TextUtils.lastIndexOf on an empty string returns -1, so guideLength is 22.
                val lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0)
                val guideLength = lastIndexOf + 23
                val guideKey = arrayOfNulls<Any>(1)
                decodeChars(guideChar, guideOffset, guideLength, guideKey)
                showGuide = intent.getBooleanExtra((guideKey[0] as String).intern(), showGuide)
                val modeChar = (28055 - TextUtils.indexOf("", "")).toChar()
                val volumeSign = AudioTrack.getMaxVolume().compareTo(0.0f)
                val modeOffset = volumeSign + 128
                val indexOf = TextUtils.indexOf("", '0', 0)
                val modeLength = indexOf + 21
                val modeKey  = arrayOfNulls<Any>(1)
                decodeChars(modeChar, modeOffset, modeLength, modeKey)
                val serializableExtra = intent.getSerializableExtra((modeKey[0] as String).intern())
                // The cast is to a non-null type, so a missing or null mode extra throws here.
                // Every option read after this point is then skipped.
                selfieMode = serializableExtra as VideoSelfie.SelfieMode

                // getOffsetBefore on an empty string at offset 0 returns 0, so the char is 0.
                val skipChar = TextUtils.getOffsetBefore("", 0).toChar()
                val size = View.MeasureSpec.getSize(0) + 149
                val skipLength = 20 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val skipKey = arrayOfNulls<Any>(1)
                decodeChars(skipChar, size, skipLength, skipKey)
                skipValidation = intent.getBooleanExtra(
                    (skipKey[0] as String).intern(),
                    skipValidation
                )
                val audioChar = (KeyEvent.normalizeMetaState(0) + 16092).toChar()

                val packedChildSign =
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0)
                val audioOffset = 170 + packedChildSign
                // Color.blue(0) is 0, so audioLength is 27.
                val audioLength = 27 - Color.blue(0)
                val audioKey = arrayOfNulls<Any>(1)
                decodeChars(audioChar, audioOffset, audioLength, audioKey)
                enableAudio = intent.getBooleanExtra(
                    (audioKey[0] as String).intern(),
                    enableAudio
                )
                val packedPositionChild = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                val modifierMetaStateMask = KeyEvent.getModifierMetaStateMask().toByte()
                val flashOffset = modifierMetaStateMask + 197
                val flashIndex = TextUtils.indexOf("", '0', 0, 0)
                val flashLength = 24 + flashIndex
                val flashKey = arrayOfNulls<Any>(1)
                decodeChars(packedPositionChild, flashOffset, flashLength, flashKey)
                enableFlash = intent.getBooleanExtra((flashKey[0] as String).intern(), enableFlash)
                val shr8 = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()

                val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay() shr 16
                val hintsOffset = 219 + keyRepeatDelay
                val hintsLength = 21 + View.MeasureSpec.getMode(0)

                val hintsKey = arrayOfNulls<Any>(1)
                decodeChars(shr8, hintsOffset, hintsLength, hintsKey)
                showHints = intent.getBooleanExtra((hintsKey[0] as String).intern(), showHints)
                val 无 = (29775 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                // '0' has no mirrored form, so getMirror returns '0' (code 48) and the offset is
                // 240.
                val number = 288 - AndroidCharacter.getMirror('0').code
                val retryLength = 17 - TextUtils.lastIndexOf("", '0', 0, 0)
                val retryKey = arrayOfNulls<Any>(1)
                decodeChars(
                    无,
                    number,
                    retryLength,
                    retryKey
                )
                allowRetry = intent.getBooleanExtra(
                    (retryKey[0] as String).intern(),
                    allowRetry
                )
                // An empty name is not a key code, so this yields 0.
                val hdChar = KeyEvent.keyCodeFromString("").toChar()

                val green = Color.green(0)
                val hdOffset = 258 - green
                val hdLength = 32 - (ViewConfiguration.getTouchSlop() shr 8)
                val hdKey = arrayOfNulls<Any>(1)
                decodeChars(
                    hdChar,
                    hdOffset,
                    hdLength,
                    hdKey
                )
                useHdCamera =
                    intent.getBooleanExtra((hdKey[0] as String).intern(), useHdCamera)
                // lastIndexOf returns -1 for an empty string, so -1 - (-1) gives char 0.
                val timerChar = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                val timerOffset = 290 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                val timerIndex = TextUtils.lastIndexOf("", '0', 0)
                val timerLength = timerIndex + 33
                val timerKey = arrayOfNulls<Any>(1)
                decodeChars(
                    timerChar,
                    timerOffset,
                    timerLength,
                    timerKey
                )
                showTimer = intent.getBooleanExtra((timerKey[0] as String).intern(), showTimer)
                val mirrorChar = ((ViewConfiguration.getTapTimeout() shr 16) + 7729).toChar()

                val mirrorOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 322
                val maxKeyCode = KeyEvent.getMaxKeyCode() shr 16
                val mirrorLength = 27 - maxKeyCode
                val mirrorKey = arrayOfNulls<Any>(1)

                decodeChars(
                    mirrorChar,
                    mirrorOffset,
                    mirrorLength,
                    mirrorKey
                )
                mirrorPreview = intent.getBooleanExtra(
                    (mirrorKey[0] as String).intern(),
                    mirrorPreview
                )
                // Thread CPU time is never negative, so comparing it with -1 gives 1 and the char
                // is 25104.
                val threadTimeSign = SystemClock.currentThreadTimeMillis().compareTo(-1)
                val attemptsChar = (25105 - threadTimeSign).toChar()
                val attemptsOffset = 348 - TextUtils.indexOf("", '0', 0)
                val attemptsIndex = TextUtils.lastIndexOf("", '0')
                val attemptsLength = 26 + attemptsIndex
                val attemptsKey = arrayOfNulls<Any>(1)
                decodeChars(
                    attemptsChar,
                    attemptsOffset,
                    attemptsLength,
                    attemptsKey
                )
                maxAttempts =
                    intent.getIntExtra((attemptsKey[0] as String).intern(), maxAttempts)
                // The class loader must be set before the parcelable list is read below. Otherwise
                // the question objects may not be found when the extras are unparcelled.
                intent.setExtrasClassLoader(VideoSelfieLocalQuestion::class.java.classLoader)
                val questionsChar =
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                val questionsOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 374
                val questionsTimeSign = SystemClock.currentThreadTimeMillis().compareTo(-1)
                val questionsLength = questionsTimeSign + 24
                val questionsKey = arrayOfNulls<Any>(1)
                decodeChars(
                    questionsChar,
                    questionsOffset,
                    questionsLength,
                    questionsKey
                )
                val extraQuestions =
                    intent.getParcelableArrayListExtra<VideoSelfieLocalQuestion>((questionsKey[0] as String).intern())

                // A missing extra becomes an empty list, so questions is never null after this
                // point.
                val questions = when {
                    extraQuestions == null -> ArrayList<VideoSelfieLocalQuestion>()
                    else -> extraQuestions
                }

                this.questions = questions
                // This applies only in capture-only mode and only when no questions arrived. The
                // list then comes from decodeValue, and the cast to ArrayList is unchecked.
                if (IncodeWelcome.getInstance().isCaptureOnlyMode() && this.questions.size == 0) {
                    stateCounter = (nextStateCounter + 63) % 128
                    this.questions = decodeValue(
                        arrayOf<Any?>(this),
                        -1060930840,
                        1060930849,
                        java.lang.System.identityHashCode(this)
                    ) as ArrayList<VideoSelfieLocalQuestion>
                }

                val confirmChar = Drawable.resolveOpacity(0, 0).toChar()
                val capsMode = TextUtils.getCapsMode("", 0, 0)
                val confirmOffset = 399 - capsMode
                val confirmSign = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0)
                val confirmLength = confirmSign + 25
                val confirmKey = arrayOfNulls<Any>(1)
                decodeChars(confirmChar, confirmOffset, confirmLength, confirmKey)
                requireConfirm = intent.getBooleanExtra(
                    (confirmKey[0] as String).intern(),
                    requireConfirm
                )
                val consentChar = (54724 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()

                val consentOffset = 423 - KeyEvent.getDeadChar(0, 0)
                val cpuTime = android.os.Process.getElapsedCpuTime().compareTo(0)
                val consentLength = 22 - cpuTime
                val consentKey = arrayOfNulls<Any>(1)
                decodeChars(consentChar, consentOffset, consentLength, consentKey)
                consentText = intent.getStringExtra((consentKey[0] as String).intern())
                // The default consent text is filled in only in capture-only mode. In other modes
                // consentText may remain null.
                if (IncodeWelcome.getInstance()
                        .isCaptureOnlyMode() && StringUtils.isEmpty(consentText)
                ) {
                    consentText =
                        getString(R.string.onboard_sdk_video_selfie_default_consent)
                }

                val packedPositionType = ExpandableListView.getPackedPositionType(0L)
                val progressChar = (46093 + packedPositionType).toChar()
                val progressOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 444
                val progressIndex = TextUtils.indexOf("", "", 0)
                val progressLength = 20 + progressIndex
                val progressKey = arrayOfNulls<Any>(1)
                decodeChars(progressChar, progressOffset, progressLength, progressKey)
                showProgress = intent.getBooleanExtra(
                    (progressKey[0] as String).intern(),
                    showProgress
                )
                val durationType = ExpandableListView.getPackedPositionType(0L)
                val durationChar = (durationType + 8645).toChar()

                val absoluteGravity =
                    Gravity.getAbsoluteGravity(0, 0)

                val durationOffset = 464 + absoluteGravity
                val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout() shr 16
                val durationLength = 19 - jumpTapTimeout
                val durationKey = arrayOfNulls<Any>(1)
                decodeChars(durationChar, durationOffset, durationLength, durationKey)
                // When the extra is absent, the 300-second default from the field is kept.
                // startDelay below falls back to 0 in the same way.
                maxDurationSeconds = intent.getIntExtra(
                    (durationKey[0] as String).intern(),
                    maxDurationSeconds
                )
                val delayChar = (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toChar()

                val lengthSign = PointF.length(0.0f, 0.0f).compareTo(0.0f)
                val delayOffset = 483 - lengthSign
                val delayLength = View.combineMeasuredStates(0, 0) + 14
                val delayKey = arrayOfNulls<Any>(1)
                decodeChars(delayChar, delayOffset, delayLength, delayKey)
                startDelay = intent.getIntExtra((delayKey[0] as String).intern(), startDelay)
            }
        }
    }

    /**
     * appContext is lateinit, so calling this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private fun hasCameraPermission(): Boolean {
        val counter = stateCounter + 103
        nextStateCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        // 0 is PackageManager.PERMISSION_GRANTED. Any other result counts as not granted.
        if (ContextCompat.checkSelfPermission(
                appContext,
                cameraPermission
            ) == 0
        ) {
            nextStateCounter = (stateCounter + 81) % 128
            return true
        } else {
            nextStateCounter = (stateCounter + 89) % 128
            return false
        }
    }

    /**
     * The !! throws NullPointerException whenever binding is null. Call this only while the view
     * binding is held.
     */
    private fun requireBinding(): OnboardSdkFragmentVideoRecordingBBinding {
        stateCounter = (nextStateCounter + 117) % 128
        val binding = this.binding!!
        nextStateCounter = (stateCounter + 55) % 128
        return binding
    }

    /**
     * The result of decodeValue is discarded, so only its side effects matter here.
     */
    private fun runDelegatedAction() {
        decodeValue(arrayOf<Any?>(this), -204416665, 204416667, java.lang.System.identityHashCode(this))
    }

}
