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
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialog
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialogListener
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract

import java.util.ArrayList

import javax.inject.Inject

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.CameraPermissionDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.PermissionsDeniedException
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.ui.permissions.AudioPermissionMandatoryDialog
import com.telrofen.welcome_sdk.views.IncodeButton
import io.reactivex.disposables.CompositeDisposable as b_2
import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.ImageFormat
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.commons.extensions.isOverlapping
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityVideoSelfieBBinding
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.VideoSelfieActivityB
import java.lang.reflect.Method
import kotlin.NoWhenBranchMatchedException
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType
import java.util.concurrent.TimeUnit
import kotlin.NotImplementedError as p_2
import kotlin.jvm.functions.Function0 as a_2
import android.os.Handler
import android.os.Looper
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.ScreenRecordingPermissionDeniedException
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils
import com.telrofen.welcome_sdk.ui.BaseActivity
import io.reactivex.Observable as q_2
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.AudioNotMatchedException
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState
import android.hardware.Camera
import android.text.method.ScrollingMovementMethod
import android.view.View.GONE
import android.view.View.VISIBLE
import com.telrofen.welcome_sdk.commons.utils.CameraPreviewUtils
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import android.graphics.Rect
import androidx.core.view.doOnNextLayout
import com.telrofen.welcome_sdk.commons.extensions.setTextColorRes
import com.telrofen.welcome_sdk.commons.utils.HapticFeedbackUtils
import android.animation.AnimatorSet
import android.graphics.drawable.GradientDrawable
import kotlin.jvm.internal.Ref
import java.nio.ByteBuffer

/**
 * The B activity's layout has no cancel view (the non-B activity measures its bottomOverlay), so there
 * is nothing to measure and the bottom layout keeps its margin. A real `cancel` in the binding takes over.
 */
private val OnboardSdkActivityVideoSelfieBBinding.cancel: View? get() = null

/**
 * Camera screen for the recording step. It also receives voice-consent dialog callbacks and acts
 * as the view for the mandatory-permission contract.
 *
 * Allows to capture video with camera
 *
 * Recording screen for the variant B video selfie. It shows questions, voice consent and feedback
 * for the injected presenter, and reacts to permission and consent dialog events.
 */
class VideoRecordingFragmentB : CameraFragment(),VideoRecordingContractB.View,VideoRecordingCameraViewB,VoiceConsentDialogListener,PermissionsMandatoryContract.View {
    /** Ordinal-to-branch tables for the enum switches in this class; an unlisted constant maps to 0. */
    private object StateMappings {
        /**
         * Branch numbers for applyIdPlaceholder. SUCCESS gives 1 (the success placeholder) and
         * WARNING gives 5 (the error placeholder). A constant not listed here, such as RECORDING,
         * keeps the 0 the IntArray starts with and lands in the else branch, which throws
         * NoWhenBranchMatchedException. The array is sized from UiState.values(), so a new enum
         * constant also maps to 0 until it gets an entry.
         */
        @JvmField
        val uiStateMapping = IntArray(UiState.values().size).also {
            it[UiState.SUCCESS.ordinal] = 1
            it[UiState.PROCESSING.ordinal] = 2
            it[UiState.ERROR.ordinal] = 3
            it[UiState.DONE_WITH_ERROR.ordinal] = 4
            it[UiState.WARNING.ordinal] = 5
            it[UiState.FEEDBACK.ordinal] = 6
        }

        /**
         * Used by getIdTypeView. ID maps to 1 (placeholderId) and PASSPORT to 2
         * (placeholderPassport). Any other IdType stays 0, so getIdTypeView throws
         * NoWhenBranchMatchedException for it.
         */
        @JvmField
        val idTypeMapping = IntArray(IdScan.IdType.values().size).also {
            it[IdScan.IdType.ID.ordinal] = 1
            it[IdScan.IdType.PASSPORT.ordinal] = 2
        }

        /**
         * Used by startVideoSelfieProgressStep. DOCUMENT, FRONT_CARD and MULTIPLE_CARD_CAPTURE map
         * to 1 to 3, and the presenter's frame processing is turned off for them. Every other scan
         * state maps to 0 and turns processing on.
         */
        @JvmField
        val scanStateMapping = IntArray(VideoSelfieScanState.values().size).also {
            it[VideoSelfieScanState.DOCUMENT.ordinal] = 1
            it[VideoSelfieScanState.FRONT_CARD.ordinal] = 2
            it[VideoSelfieScanState.MULTIPLE_CARD_CAPTURE.ordinal] = 3
        }
    }

    /**
     * Companion state is static, so every instance of this fragment shares it: the step counters,
     * the decode tables and key, and the listener counters. Two live instances would read and
     * advance the same values.
     */
    companion object {
        @JvmField
        internal var stateCounter = 0
        @JvmField
        internal var nextStateCounter = 0

        private var keySeed = 0L
        private var keyChars: CharArray? = null
        private var nextRotation = 0
        private var rotationIndex = 0
        private var encodedBytes: ByteArray? = null
        private var stringKeyOffset: Int = 0

        /**
         * Runs once, when the class loads and before any instance exists. initTables must fill
         * encodedChars and decodeKey, and initStatics must set encodedBytes, before anything calls
         * decodeString or decodeMethodName. That includes the instance init block, which decodes
         * the camera permission name while the fragment is being constructed.
         */
        init{
            initTables()
            nextRotation = 0
            rotationIndex = 1
            stateCounter = 0
            nextStateCounter = 1
            initStatics()
            // With nextStateCounter set to 1 just above, this stores (1 + 35) % 128 = 36. Like
            // every counter update of the form (x + k) % 128 in this class, it keeps the value
            // between 0 and 127 while x is non-negative.
            stateCounter = (nextStateCounter + 35) % 128
        }
        private var seed = 0L
        internal var counter = 0
        internal var previousCounter = 0

        /**
         * Static router for the operations of this class. The branch is the sum of i and i1, as
         * the comment below says. os holds the inputs by position, and each branch casts them to
         * the types it needs. Branch 9 returns the default question list, and branches 3, 4, 6, 7,
         * 10 and 12 return what their helper returns, which is null. Every other branch falls
         * through to the final return null.
         */
        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            // Worked sums used by the callers: 1561909001 + -1561909000 = 1 (button look),
            // -204416665 + 204416667 = 2 (brightness), 950674382 + -950674379 = 3, -1393009458 +
            // 1393009462 = 4 (finish), -931231480 + 931231485 = 5, -1347895398 + 1347895404 = 6,
            // -1548788963 + 1548788970 = 7 (permissions), -1607087224 + 1607087232 = 8,
            // -1060930840 + 1060930849 = 9, -2051539256 + 2051539266 = 10, -95091825 + 95091836 =
            // 11 and 1097917694 + -1097917682 = 12. A sum with no branch, such as 0, runs the else
            // branch.
            val i3 = i.inv()
            val i4 = i1.inv()
            val i5 = (i or i1).inv()
            // The selector evaluates to i + i1.
            when (i * -721 + i1 * -721 + (i2.inv() or (i3 or i4).inv() or i5) * 1444 +
                ((i2 or i1).inv() or ((i or i2).inv() or i5)) * -1444 +
                ((i or i4).inv() or (i1 or i3).inv()) * 722) {
                // Restyles the tap-to-answer button. os is the fragment, then resource ids for the
                // text, the background, the text color state list and the start icon. An icon id
                // of 0 clears the start drawable, because
                // setCompoundDrawablesRelativeWithIntrinsicBounds treats 0 as no drawable.
                // updateTapToAnswerButton is the usual caller.
                1 -> {
                    val param1: VideoRecordingFragmentB = os[0] as VideoRecordingFragmentB

                    val param2: Int = (os[1] as Number).toInt()
                    val param3: Int = (os[2] as Number).toInt()
                    val param4: Int = (os[3] as Number).toInt()
                    val param5: Int = (os[4] as Number).toInt()
                    previousCounter = (counter + 31) % 128

                    // The resources go to the continue button of the binding, which serves as the
                    // tap-to-answer button. The binding getter throws when the view has not been
                    // created.
                    val binding: IncodeButton = param1.binding().btnContinue

                    binding.text = binding.resources.getString(param2)
                    binding.setBackgroundResource(param3)
                    // Loaded as a ColorStateList, so a selector resource keeps its per-state
                    // colors, such as pressed or disabled, rather than collapsing to one color.
                    binding.setTextColor(ContextCompat.getColorStateList(param1.requireContext(), param4))
                    binding.setCompoundDrawablesRelativeWithIntrinsicBounds(param5, 0, 0, 0)

                    counter = (previousCounter + 9) % 128
                }

                // Sets the host window to full brightness while the camera runs.
                // onCameraSourceCreated and runDelegatedAction reach it with sum 2. It returns
                // null at once when the fragment has no activity.
                2 -> {
                    val target: Fragment =
                        os[0] as VideoRecordingFragmentB

                    counter = (previousCounter + 85) % 128
                    val window: Window =
                        target.activity?.window ?: return null
                    previousCounter = (counter + 85) % 128
                    val params: WindowManager.LayoutParams = window.attributes
                    // On WindowManager.LayoutParams, 1.0f is full brightness. It affects this
                    // window only, not the device setting.
                    params.screenBrightness = 1.0f
                    // The attributes must be assigned back to the window. Changing the object
                    // returned by window.attributes alone does not apply the new brightness.
                    window.attributes = params

                    counter = (previousCounter + 25) % 128
                }

                // Sum 3, sent by postToRunnable: registers the minimum face width observer, then
                // runs the optional runnable in os[1].
                3 -> return updateMinFaceWidth(os)

                // Sum 4 is how results leave the screen: done, handleResult, notifyDone and
                // onVoiceConsentTotalFailure all finish through it. os[1] must be a non-null
                // VideoSelfieResult.
                4 -> return finishWithResult(os)

                // Sum 5, sent by dispatchForFragment. It starts a fade transition on the root
                // layout that targets only the blur frame, so a visibility change to the blur
                // frame in the same frame fades instead of jumping. It then clears the preview and
                // progress flags.
                5 -> {
                    val videoRecordingB: VideoRecordingFragmentB =
                        os[0] as VideoRecordingFragmentB
                    TransitionManager.beginDelayedTransition(
                        videoRecordingB.binding().rootLayout,
                        Fade().addTarget(videoRecordingB.binding().ivBlurFrame)
                    )
                    videoRecordingB.previewEnabled = false
                    videoRecordingB.isProgressVisible = false

                    previousCounter = (counter + 61) % 128
                }

                // Sum 6, sent by onSecondDialogButtonClicked: the exit dialog's second button runs
                // its callback.
                6 -> return onDialogButtonClicked(os)

                // Sum 7 asks for the microphone and camera permissions. checkCameraPermissions and
                // stopHandlers send it. The answer arrives in onRequestPermissionsResult.
                7 -> return requestPermissionsDispatch(os)

                // Sum 8 shows or hides the speech-to-text instructions. os is the fragment, then
                // the wanted visibility as a Boolean. setFeedbackShown,
                // onSpeechToTextTryAgainClicked and showTextToSpeechInstructions send it.
                8 -> {
                    val videoRecordingB: VideoRecordingFragmentB =
                        os[0] as VideoRecordingFragmentB

                    val isVisible: Boolean =
                        os[1] as Boolean

                    counter = (previousCounter + 29) % 128

                    val binding: OnboardSdkFragmentVideoRecordingBBinding =
                        videoRecordingB.binding()
                    val view: View = binding.speechToTextInstructions.root
                    // INVISIBLE rather than GONE keeps the instructions' space in the layout, so
                    // the views around them do not move when they come and go.
                    var visibility = View.INVISIBLE
                    if (isVisible) {
                        previousCounter = (counter + 83) % 128
                        visibility = View.VISIBLE
                    }
                    view.visibility = visibility

                    // The logo and the custom text always take the opposite state. For isVisible
                    // true, the instructions become VISIBLE and both of them become INVISIBLE. A
                    // logo or text already GONE stays GONE, because setViewVisible leaves GONE
                    // views alone.
                    setBindingVisibility(binding, !isVisible)
                }

                // Sum 9 returns a new list of the three default questions. localQuestions sends
                // it, and so does readIntentExtras when capture-only mode has no questions.
                9 -> return createDefaultQuestions(os)

                // Sum 10 comes from the close button through onBoundViewClicked. It runs
                // pendingAction, and does nothing when that is null.
                10 -> return runPendingAction(os)

                // Sum 11: os is the fragment, its binding and the frame view just shown. After
                // setting the logo and custom text visibility, it hides each of the two that
                // overlaps the frame, so neither covers the ID frame.
                // showCustomUiElementsThatDoNotOverlap and onBindingViewReady send it.
                11 -> {
                    val target: VideoRecordingFragmentB =
                        os[0] as VideoRecordingFragmentB

                    val binding: OnboardSdkFragmentVideoRecordingBBinding =
                        os[1] as OnboardSdkFragmentVideoRecordingBBinding

                    val imageView: View = os[2] as View
                    val i7 = counter + 63
                    previousCounter = i7 % 128

                    if (i7 % 2 == 0) {
                        setBindingVisibility(binding, false)
                    } else {
                        setBindingVisibility(binding, true)
                    }

                    // When isOverlapping reports that the frame and the logo intersect, the logo
                    // is set INVISIBLE through setViewVisible. A logo that is GONE stays GONE.
                    hideIfOverlapping(imageView, target.binding().ivVSLogoTop)

                    hideIfOverlapping(imageView, target.binding().tvCustom)
                }

                // Sum 12, sent by onFirstDialogButtonClicked: the exit dialog's first button runs
                // its callback.
                12 -> return invokeDialogCallback(os)

                else -> {
                    // Sums with no branch arrive here. The branch toggles a pause. When paused, it
                    // clears the session subscriptions, gives the tap-to-answer layout a thin
                    // white stroke and stops frame processing. When not paused, it restarts the
                    // audio, tags the start of a new recording segment, turns processing back on,
                    // shows the overlay and sets the button to its "tap when done" look.
                    val videoRecordingB: VideoRecordingFragmentB =
                        os[0] as VideoRecordingFragmentB

                    if (videoRecordingB.isRecordingPaused) {
                        counter = (previousCounter + 43) % 128

                        // clear() disposes and removes every subscription in the RxJava
                        // CompositeDisposable, but the container stays usable for later additions.
                        // dispose() would make later additions dispose at once.
                        videoRecordingB.recordSession.clear()
                        videoRecordingB.applyWhiteTint()
                        videoRecordingB.releaseResources()

                        previousCounter = (counter + 105) % 128
                    } else {
                        videoRecordingB.presenter.restartAudioRecording()
                        videoRecordingB.presenter.tagRecordingSegmentROIStart()
                        videoRecordingB.resetCaptureState()
                        videoRecordingB.recordingEnabled = true
                        videoRecordingB.showCaptureOverlay()

                        val onboardSdkVideoSelfieTapWhenDone: Int =
                            R.string.onboard_sdk_video_selfie_tap_when_done

                        val onboardSdkButtonPrimaryBackground: Int =
                            R.drawable.onboard_sdk_ButtonPrimary_Background

                        val onboardSdkWhite: Int = R.color.onboard_sdk_white

                        // Goes back through the router with the sum 1561909001 + -1561909000 = 1,
                        // the button-restyle branch. The last argument does not take part in the
                        // sum.
                        dispatch(
                            arrayOf<Any?>(
                                videoRecordingB,
                                onboardSdkVideoSelfieTapWhenDone,
                                onboardSdkButtonPrimaryBackground,
                                onboardSdkWhite,
                                0,
                            ),
                            1561909001,
                            -1561909000,
                            onboardSdkVideoSelfieTapWhenDone
                        )
                    }

                    // The flag flips after either branch, so calls alternate between pausing and
                    // resuming.
                    videoRecordingB.isRecordingPaused = !videoRecordingB.isRecordingPaused
                }
            }

            return null
        }

        /**
         * Ends the selfie overlay. It hides the overlay and stops its color animation, then runs
         * the completion callback, and only after that drops the position constraint. The callback
         * therefore still sees the selfie frame constraint. setSelfieUiVisible(false) and
         * fadeOutOverlay call it when their animations end.
         */
        private fun hideOverlay(view: OverlayWithHoleImageView, runnable: Runnable?, fragment: VideoRecordingFragmentB) {
            view.visibility = View.INVISIBLE
            view.cancelAnimation()
            if (runnable != null) {
                counter = (previousCounter + 19) % 128
                runnable.run()
            }
            fragment.positionConstraint = null
            counter = (previousCounter + 121) % 128
        }
        private var encodedChars: CharArray? = null
        private var decodeKey: Long = 0
        private var decodeStateA: Int = 0
        private var decodeStateB: Int = 0
        internal var sequenceState: Int = 0
        internal var lastSequenceState: Int = 0

        // Counters of the cancel layout listener and the two animator listeners
        private var layoutListenerState: Int = 0
        private var layoutListenerSeed: Int = 1
        private var outListenerState: Int = 0
        private var outListenerSeed: Int = 1
        private var inListenerState: Int = 0
        private var inListenerSeed: Int = 1

        /**
         * Builds a string from the characters encodedChars[offset] to encodedChars[offset + length
         * - 1]. The first pass turns each character code into a long through a reflected static
         * call, mixes that long with the position, decodeKey and key through a second one, and
         * advances the shared cursor through a third. The second pass turns each long into a
         * character. offset + length must not exceed the 562 characters initTables loads, and a
         * length of 0 gives an empty string. Reflected methods are cached in
         * ReflectionHelper.methodCache under fixed int keys, so each class is loaded and each
         * method looked up only once.
         */
        private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            val cursor = IndexHolder()
            val values = LongArray(length)
            cursor.index = 0
            // cursor.index changes only through the reflected call at the end of each pass. The
            // loop ends only because that call moves the index forward.
            while (cursor.index < length) {
                val position = cursor.index
                decodeStateA = (decodeStateB + 111) % 128
                val encoded = encodedChars!![offset + position]
                val cache = ReflectionHelper.methodCache
                val decoded: Long
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    // A cache miss loads the holder class through ReflectionHelper and looks up
                    // the method name with decodeMethodName. The Method found is stored under the
                    // same key for the next call.
                    var method = cache[1653686683]
                    if (method == null) {
                        val classId = TextUtils.indexOf("", '0') + 1653
                        val nameLength = TextUtils.lastIndexOf("", '0', 0) + 20
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val holder = ReflectionHelper.loadClass(
                            classId, nameLength,
                            (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                        ) as Class<*>
                        val zero: Byte = 0
                        val same: Byte = zero
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toShort(), same, same.toInt(), nameOut)
                        method = holder.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        cache[1653686683] = method
                    }
                    // The receiver is null, so the method must be static. The returned value is
                    // unboxed as a Long, and any other return type fails the cast.
                    decoded = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps whatever the target throws in an
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception, and the wrapper is thrown only when there is no cause.
                    throw e.cause ?: e
                }
                val index = cursor.index.toLong()
                val keyValue = decodeKey
                val mixed: Long
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    // The argument order matches the lookup below, (long, long, long, int): the
                    // decoded value, the position, decodeKey and the key character's code.
                    args[2] = keyValue
                    args[1] = index
                    args[0] = decoded
                    var method = cache[1765306391]
                    if (method == null) {
                        val holder = ReflectionHelper.loadClass(
                            AndroidCharacter.getMirror('0').code + 2418,
                            45 - View.MeasureSpec.getMode(0),
                            (35594 - TextUtils.getOffsetAfter("", 0)).toChar(),
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = holder.getMethod("a", longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[1765306391] = method
                    }
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed values are kept as longs until the whole range is processed.
                // Characters are made only in the second pass.
                values[position] = mixed
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method = cache[-788874457]
                    if (method == null) {
                        val classId = 1651 - ImageFormat.getBitsPerPixel(0)
                        val complexValue = TypedValue.complexToFloat(0)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val holder = ReflectionHelper.loadClass(
                            classId,
                            19 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                            (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toShort(), one, (one - 1).toByte().toInt(), nameOut)
                        method = holder.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[-788874457] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeStateB = (decodeStateA + 91) % 128
            }
            // The second pass resets the shared cursor and walks the same positions again,
            // advancing it through the same cached method as the first pass.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                decodeStateB = (decodeStateA + 45) % 128
                // toInt().toChar() keeps the low 16 bits of each value, so only that part of the
                // mixed long reaches the string.
                chars[position] = values[position].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    val cache = ReflectionHelper.methodCache
                    var method = cache[-788874457]
                    if (method == null) {
                        val holder = ReflectionHelper.loadClass(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1652,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 19,
                            Drawable.resolveOpacity(0, 0).toChar(),
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toShort(), one, (one - 1).toByte().toInt(), nameOut)
                        method = holder.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[-788874457] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the result from out[0] and interns it before use.
            out[0] = String(chars)
        }

        /**
         * Builds, but does not start, a 250 ms animation of translationX from the view's value
         * when it starts to the given target, using the default interpolator. When hideOnEnd is
         * set, the view turns INVISIBLE as the animation ends. animateLayout puts these animators
         * into AnimatorSets.
         */
        private fun animateTranslationOut(
            view: View,
            translationX: Float,
            hideOnEnd: Boolean,
        ): ObjectAnimator {
            val translationXAnimation = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, translationX)
            translationXAnimation.duration = 250L
            translationXAnimation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    val i = outListenerState + 59
                    outListenerSeed = i % 128
                    if (i % 2 == 0) {
                        throw NullPointerException()
                    }
                    outListenerState = (outListenerSeed + 51) % 128
                }

                override fun onAnimationEnd(animation: Animator) {
                    outListenerSeed = (outListenerState + 21) % 128
                    // The exit animators pass true, so the views vanish once they are off screen.
                    // The entering ones pass false, because their move happens while the views are
                    // already invisible.
                    if (hideOnEnd) {
                        val i = outListenerState + 99
                        outListenerSeed = i % 128
                        val i1 = i % 2
                        view.visibility = View.INVISIBLE
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                    val i = outListenerState + 91
                    outListenerSeed = i % 128
                    if (i % 2 == 0) {
                        val i1 = 1 / 0
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    outListenerState = (outListenerSeed + 11) % 128
                    outListenerState = (outListenerSeed + 61) % 128
                }
            })
            val i = lastSequenceState + 55
            sequenceState = i % 128
            if (i % 2 != 0) {
                val i1 = 89 / 0
            }
            return translationXAnimation
        }

        /**
         * Builds, but does not start, a 250 ms animation of translationX back to a saved position,
         * with acceleration and deceleration. When visibleAtStart is set, the view becomes VISIBLE
         * as the animation starts, so it can be seen sliding in.
         */
        private fun animateTranslationIn(
            view: View,
            translationX: Float,
            visibleAtStart: Boolean,
        ): ObjectAnimator {
            val translationXAnimation = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, translationX)
            translationXAnimation.duration = 250L
            translationXAnimation.interpolator = AccelerateDecelerateInterpolator()
            translationXAnimation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    val i = inListenerState + 45
                    inListenerSeed = i % 128
                    if (i % 2 == 0) {
                        throw NullPointerException()
                    }
                    inListenerSeed = (inListenerState + 33) % 128
                }

                override fun onAnimationEnd(animation: Animator) {
                    inListenerState = (inListenerSeed + 45) % 128
                    inListenerSeed = (inListenerState + 17) % 128
                }

                override fun onAnimationRepeat(animation: Animator) {
                    val i = inListenerState + 95
                    inListenerSeed = i % 128
                    if (i % 2 == 0) {
                        throw NullPointerException()
                    }
                    inListenerState = (inListenerSeed + 99) % 128
                }

                override fun onAnimationStart(animation: Animator) {
                    val i = inListenerSeed + 65
                    inListenerState = i % 128
                    if (i % 2 != 0) {
                        throw NullPointerException()
                    }
                    // animateLayout passes !reverse here. A reverse run therefore moves the views
                    // back without showing them.
                    if (visibleAtStart) {
                        view.visibility = View.VISIBLE
                    }
                    val i1 = inListenerState + 81
                    inListenerSeed = i1 % 128
                    if (i1 % 2 == 0) {
                        val i2 = 55 / 0
                    }
                }
            })
            lastSequenceState = (sequenceState + 65) % 128
            return translationXAnimation
        }

        /**
         * Builds a method name for decodeString. The result has length * 4 + 1 bytes. The first
         * byte is 101 - step * 3, raised by end when there is no table, and each later byte adds
         * the next table entry, starting at index seed * 2 + 4. Every call in this class passes
         * length 0, so end is 0 and the loop writes one byte and returns before it reads the
         * table.
         */
        private fun decodeMethodName(seed: Short, step: Byte, length: Int, out: Array<Any?>) {
            val table = encodedBytes
            var source = seed * 2 + 4
            val end = length * 4
            var value = 101 - step * 3
            val result = ByteArray(end + 1)
            var index: Int
            if (table == null) {
                index = 0
                source++
                value = end + value
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == end) {
                    // Each byte becomes a char with a zero high byte
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                val delta = table!![source]
                index++
                source++
                value += delta
            }
        }

        /**
         * Sets a view VISIBLE or INVISIBLE, but leaves a GONE view untouched. A view hidden for
         * good at setup therefore never comes back through this helper, such as a logo whose
         * drawable is too small or a custom text that is blank (both set in onViewCreated).
         */
        private fun setViewVisible(view: View, visible: Boolean) {
            lastSequenceState = (sequenceState + 109) % 128
            if (view.visibility == View.GONE) {
                sequenceState = (lastSequenceState + 15) % 128
            } else {
                val i = lastSequenceState + 41
                sequenceState = i % 128
                var visibility = View.VISIBLE
                if (i % 2 != 0) {
                    val i1 = 7 / 0
                    if (!visible) {
                        visibility = View.INVISIBLE
                    }
                } else if (!visible) {
                    visibility = View.INVISIBLE
                }
                view.visibility = visibility
            }
        }

        /** Shows or hides the custom UI elements (top logo and custom text) together. */
        private fun setBindingVisibility(binding: OnboardSdkFragmentVideoRecordingBBinding, visible: Boolean) {
            setViewVisible(binding.ivVSLogoTop, visible)
            setViewVisible(binding.tvCustom, visible)
        }

        /**
         * Hides view2 when it intersects view1. view1 is never changed.
         */
        private fun hideIfOverlapping(view1: View, view2: View) {
            sequenceState = (lastSequenceState + 75) % 128
            if (view1.isOverlapping(view2)) {
                setViewVisible(view2, false)
            }
            val i = sequenceState + 85
            lastSequenceState = i % 128
            if (i % 2 == 0) {
                val i1 = 14 / 0
            }
        }

        /**
         * Click handler of the close button. It goes through dispatch with sum 10, which runs the
         * fragment's pendingAction. The clicked view is passed along but not used.
         */
        private fun onBoundViewClicked(
            fragment: VideoRecordingFragmentB,
            layout: View,
        ) {
            dispatch(arrayOf<Any?>(fragment, layout), -2051539256, 2051539266, System.currentTimeMillis().toInt())
        }

        /**
         * Click handler of the continue button. It runs pendingCallback when one is set, and
         * otherwise does nothing.
         */
        private fun runPendingCallback(fragment: VideoRecordingFragmentB, layout: View) {
            val i = lastSequenceState + 109
            sequenceState = i % 128
            val runnable = fragment.pendingCallback
            if (i % 2 != 0) {
                val i1 = 21 / 0
            }
            if (runnable == null) {
                return
            }
            runnable.run()
            val i2 = lastSequenceState + 97
            sequenceState = i2 % 128
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Registered on the child FragmentManager in onViewCreated. When an
         * AudioPermissionMandatoryDialog attaches, its listener is set to this fragment, so the
         * dialog's button callbacks come back here through PermissionsMandatoryContract.View.
         * Other child fragments are ignored.
         */
        private fun onFragmentAttached(owner: VideoRecordingFragmentB, fm: FragmentManager, frag: Fragment) {
            if (frag is AudioPermissionMandatoryDialog) {
                lastSequenceState = (sequenceState + 61) % 128
                frag.listener = owner
            }
            val i = lastSequenceState + 115
            sequenceState = i % 128
            if (i % 2 != 0) {
                val i1 = 57 / 0
            }
        }
        /**
         * Sets encodedBytes, which decodeMethodName reads, and the string key offset. The
         * companion's init block calls it right after initTables.
         */
        @JvmStatic
        fun initStatics() {
            encodedBytes = byteArrayOf()
            stringKeyOffset = 198
        }

        /**
         * The exit dialog's first button goes through sum 12. The dialog and the button index are
         * passed along but not used.
         */
        private fun onFirstDialogButtonClicked(callback: Function0<*>, dialog: DialogInterface, which: Int) {
            dispatch(arrayOf<Any?>(callback, dialog, which), 1097917694, -1097917682, which)
        }

        /**
         * The exit dialog's second button goes through sum 6 and simply runs its callback.
         */
        private fun onSecondDialogButtonClicked(callback: Function0<*>, dialog: DialogInterface, which: Int) {
            dispatch(arrayOf<Any?>(callback, dialog, which), -1347895398, 1347895404, which)
        }

        // Runs the fragment's pending action, if any; args hold the fragment and the clicked view.
        private fun runPendingAction(args: Array<Any?>): Any? {
            val fragment = args[0] as VideoRecordingFragmentB
            val view = args[1] as View
            fragment.pendingAction?.run()
            return null
        }
        private var lastEventTime: Long = 0
        internal var readabilityCounter = 0
        private var serialNumber: Long = 0

        // Counters advanced along every code path.
        private var flowIndex = 0
        private var flowStep = 0

        /**
         * Click handler of the allow button on the audio rationale. It hides the rationale group
         * first, so it does not stay over the system permission prompt, then asks for the
         * microphone and camera permissions again.
         */
        private fun requestPermissionsAgain(fragment: VideoRecordingFragmentB) {
            flowStep = (flowIndex + 31) % 128
            fragment.binding.groupAudioPermission.visibility = GONE
            fragment.handleMissingPermissions()
            val step = flowIndex + 27
            flowStep = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Expects the fragment and an optional runnable to run afterwards.
        private fun updateMinFaceWidth(args: Array<Any?>): Any? {
            // When a preview exists, CameraPreviewUtils.observeFrameSize measures the camera
            // overlay against the preview and passes each width it reports to
            // presenter.setMinFaceWidth. The optional runnable runs after that, whether or not
            // there is a preview.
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
                val faceOverlay = fragment.binding.cameraOverlay
                val presenter = fragment.presenter
                CameraPreviewUtils.observeFrameSize(faceOverlay, preview) { minFaceWidth ->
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
         * Fades the overlay to transparent, then hides it through hideOverlay, which runs the
         * runnable and clears the position constraint. Any running color animation is cancelled
         * first, so two animations never compete over the overlay color.
         */
        private fun fadeOutOverlay(
            view: OverlayWithHoleImageView,
            runnable: Runnable?,
            fragment: VideoRecordingFragmentB,
        ) {
            val step = flowStep + 123
            flowIndex = step % 128
            view.cancelAnimation()
            view.animateToColor(ContextCompat.getColor(view.context, android.R.color.transparent)) {
                hideOverlay(view, runnable, fragment)
            }
            if (step % 2 == 0) {
                flowIndex = (flowStep + 103) % 128
                return
            }
            throw NullPointerException()
        }

        /**
         * The host activity must be a BaseActivity, or the cast throws ClassCastException.
         * showNoNetworkMessage reaches this through runOnUiThread.
         */
        private fun displayNoNetworkMessage(fragment: VideoRecordingFragmentB) {
            val step = flowStep + 61
            flowIndex = step % 128
            (fragment.activity as BaseActivity).showNoNetworkMessage()
            if (step % 2 != 0) {
                85 / 0
            }
        }
        private var predicateSeed = 0
        private var predicateState = 0

        /**
         * Runs as clearFeedbackAction when back-camera ID feedback expires. It fades out the
         * feedback container and clears isFeedbackNonCancelable, so cancelable feedback can be
         * shown again.
         */
        private fun fadeOutPrompt(b1: VideoRecordingFragmentB) {
            TransitionManager.beginDelayedTransition(
                b1.binding().rootLayout,
                Fade().addTarget(b1.binding().containerFeedbackIdBackCamera)
            )
            b1.setAlternateIdFeedbackVisible(false)
            b1.isFeedbackNonCancelable = false
            predicateState = (predicateSeed + 101) % 128
        }

        /**
         * os is the callback, the DialogInterface and the button index. Only the callback is used.
         */
        private fun invokeDialogCallback(os: Array<Any?>): Any? {
            val callback = os[0] as Function0<*>
            val di = os[1] as DialogInterface
            (os[2] as Number).toInt()
            val i = predicateState + 27
            predicateSeed = i % 128
            if (i % 2 != 0) {
                callback()
                val trap = 46 / 0
            } else {
                callback()
            }
            return null
        }

        /**
         * Shows one ID feedback. While a non-cancelable feedback is on screen, a cancelable one is
         * ignored: the block runs only when the current one is cancelable or the new one is not. A
         * cameraFacing of 1 shows it in the front-camera text, and any other value in the
         * back-camera container. A feedback that is not persistent posts a hide action to run
         * after delayMillis, such as 2000 ms for a feedback whose delayMillis is 2000.
         */
        private fun handleFeedback(b1: VideoRecordingFragmentB, feedback: ValidationFeedback, i: Int) {
            if (!b1.isFeedbackNonCancelable || !feedback.isCancelable) {
                if (!feedback.isCancelable) {
                    predicateState = (predicateSeed + 79) % 128
                    predicateSeed = (predicateState + 39) % 128
                }
                // The non-cancelable flag is recorded before anything is shown. fadeOutPrompt is
                // the only place that clears it again.
                b1.isFeedbackNonCancelable = !feedback.isCancelable
                if (i == 1) {
                    b1.showFeedbackMessage(feedback)
                } else {
                    b1.showValidationFeedback(feedback)
                }

                if (!feedback.isPersistent) {
                    val i1 = predicateState + 25
                    predicateSeed = i1 % 128
                    if (if (i1 % 2 != 0) i == 0 else i == 1) {
                        b1.binding().tvFeedbackIdFrontCamera.postDelayed(b1.hideFeedbackAction, feedback.delayMillis)
                    } else {
                        b1.binding().containerFeedbackIdBackCamera.postDelayed(b1.clearFeedbackAction, feedback.delayMillis)
                    }
                }
            }
        }

        /**
         * Creates the voice consent dialog with consentText, or an empty text when that is null,
         * and makes this fragment its listener. It is shown in the child FragmentManager under a
         * decoded tag. Dismissal does not use the tag: setVoiceConsentDialogVisible(false) finds
         * the dialogs by type.
         */
        private fun showVoiceConsentDialog(b1: VideoRecordingFragmentB) {
            predicateSeed = (predicateState + 49) % 128
            val dialog = VoiceConsentDialog.newInstance(b1.consentText.orEmpty())
            dialog.voiceConsentDialogListener = b1
            val childFragmentManager = b1.childFragmentManager
            val uptimeMillis = SystemClock.uptimeMillis()
            val c = (37012 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
            val i = ImageFormat.getBitsPerPixel(0) + 545
            val i1 = KeyEvent.getModifierMetaStateMask().toByte() + 19
            val os = arrayOfNulls<Any>(1)
            decodeString(c, i, i1, os)
            dialog.show(childFragmentManager, (os[0] as String).intern())
            val i2 = predicateSeed + 47
            predicateState = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Applies the look of one selfie UiState, then shows the string resource i as bottom
         * feedback. A success shows the success icon and outline. Recording shows the recording
         * label and gives haptic feedback with true. An error, failure or warning gives haptic
         * feedback with false and shows a red or "continue" outline. Every other state, null
         * included, resets to the gray outline and the face placeholder.
         */
        private fun updateViewForState(b1: VideoRecordingFragmentB, state: UiState?, i: Int) {
            if (state == null) {
                predicateSeed = (predicateState + 99) % 128
            }
            b1.binding().apply {
                when (state) {
                    UiState.CAPTURE_SUCCESS -> {
                        tvRecording.setVisibility(View.INVISIBLE)
                        layoutTapToAnswer.setVisibility(View.INVISIBLE)
                        placeholderFace.setVisibility(View.VISIBLE)
                        ivSuccessCameraOutline.setVisibility(View.VISIBLE)
                        placeholderFace.setImageResource(R.drawable.onboard_sdk_ic_capture_success)
                    }

                    UiState.RECORDING -> {
                        tvRecording.setVisibility(View.VISIBLE)
                        placeholderFace.setVisibility(View.INVISIBLE)
                        HapticFeedbackUtils.executeHapticFeedback(b1.vibratorService, true)
                    }

                    UiState.CAPTURE_ERROR, UiState.CAPTURE_FAILED -> {
                        tvRecording.setVisibility(View.INVISIBLE)
                        placeholderFace.setImageResource(R.drawable.onboard_sdk_ic_capture_error)
                        placeholderFace.setVisibility(View.VISIBLE)
                        HapticFeedbackUtils.executeHapticFeedback(b1.vibratorService, false)
                        ivFailCircleCameraOutline.setVisibility(View.VISIBLE)
                        selfieProgressBar.setVisibility(View.INVISIBLE)
                    }

                    UiState.CAPTURE_WARNING -> {
                        tvRecording.setVisibility(View.INVISIBLE)
                        HapticFeedbackUtils.executeHapticFeedback(b1.vibratorService, false)
                        ivFailContinueCircleCameraOutline.setVisibility(View.VISIBLE)
                        selfieProgressBar.setVisibility(View.INVISIBLE)
                    }

                    else -> {
                        tvRecording.setVisibility(View.INVISIBLE)
                        ivGrayCircleCameraOutline.setVisibility(View.VISIBLE)
                        selfieProgressBar.setVisibility(View.INVISIBLE)
                        ivSuccessCameraOutline.setVisibility(View.INVISIBLE)
                        ivFailCircleCameraOutline.setVisibility(View.INVISIBLE)
                        ivFailContinueCircleCameraOutline.setVisibility(View.INVISIBLE)
                        layoutFeedbackTopLenses.setVisibility(View.GONE)
                        layoutFeedbackTopMask.setVisibility(View.GONE)
                        placeholderFace.setVisibility(View.VISIBLE)
                        placeholderFace.setImageResource(R.drawable.onboard_sdk_ic_face_capture)
                    }
                }
            }
            // Runs for every state, so each UiState change also replaces the bottom feedback text
            // with i.
            b1.showFeedbackBottom(i)
            predicateSeed = (predicateState + 87) % 128
        }

        /**
         * Scales the camera preview and runs the runnable when the scale animation ends. Without a
         * preview, the runnable is not run.
         */
        private fun animatePreview(b1: VideoRecordingFragmentB, runnable: Runnable) {
            val i = predicateState + 53
            predicateSeed = i % 128
            if (i % 2 != 0) {
                b1.mPreview
                throw NullPointerException()
            }
            val preview = b1.mPreview
            if (preview != null) {
                preview.animateCameraPreviewScale { runnable.run() }
                val i1 = predicateState + 95
                predicateSeed = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        /**
         * SUCCESS gets the success color and every other feedback gets white. showFeedbackMessage
         * uses the result for the front-camera feedback text.
         */
        private fun getFeedbackColorRes(feedback: ValidationFeedback): Int {
            val i = predicateState + 25
            predicateSeed = i % 128
            if (i % 2 != 0) {
                val successFeedback = ValidationFeedback.SUCCESS
                val trap = 60 / 0
                if (feedback != successFeedback) {
                    return R.color.onboard_sdk_white
                }
            } else if (feedback != ValidationFeedback.SUCCESS) {
                return R.color.onboard_sdk_white
            }
            val i1 = predicateState + 117
            predicateSeed = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            return R.color.onboard_sdk_state_success
        }

        private fun invokeCallbackWith(l1: (Any?) -> Unit, o: Any?) {
            val i = predicateSeed + 35
            predicateState = i % 128
            if (i % 2 == 0) {
                l1(o)
                val trap = 46 / 0
            } else {
                l1(o)
            }
        }

        /**
         * Asks for the microphone and camera permissions in one request with request code 1003.
         * The system reports back to onRequestPermissionsResult, which asks again while a required
         * permission is still missing.
         */
        private fun requestPermissionsDispatch(os: Array<Any?>): Any? {
            val b1 = os[0] as VideoRecordingFragmentB
            val i = predicateSeed + 17
            predicateState = i % 128
            if (i % 2 == 0) {
                val permissions = arrayOfNulls<String>(4)
                permissions[0] = b1.microphonePermission
                permissions[0] = b1.cameraPermission
                b1.requestPermissions(permissions, 27376)
            } else {
                b1.requestPermissions(arrayOf(b1.microphonePermission, b1.cameraPermission), 1003)
            }
            val i1 = predicateState + 47
            predicateSeed = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun invokeCallbackWithNext(l1: (Any?) -> Unit, o: Any?) {
            val i = predicateState + 1
            predicateSeed = i % 128
            if (i % 2 != 0) {
                l1(o)
                throw NullPointerException()
            }
            l1(o)
            predicateSeed = (predicateState + 51) % 128
        }

        /**
         * Cancels any running text animations on both warnings, then shows the lenses row when z
         * is true and the mask row when z1 is true. Each row is GONE otherwise, so a hidden row
         * takes no space.
         */
        private fun updateViewVisibility(b1: VideoRecordingFragmentB, z: Boolean, z1: Boolean) {
            predicateState = (predicateSeed + 79) % 128
            TextViewUtils.cancelTextAnimation(b1.binding().tvFeedbackTopLenses)
            TextViewUtils.cancelTextAnimation(b1.binding().tvFeedbackTopMask)
            val primaryHint = b1.binding().layoutFeedbackTopLenses
            var secondaryVisibility = View.VISIBLE
            val primaryVisibility: Int
            if (z) {
                predicateSeed = (predicateState + 95) % 128
                primaryVisibility = View.VISIBLE
            } else {
                primaryVisibility = View.GONE
            }
            primaryHint.setVisibility(primaryVisibility)
            val secondaryHint = b1.binding().layoutFeedbackTopMask
            if (!z1) {
                predicateSeed = (predicateState + 53) % 128
                secondaryVisibility = View.GONE
            }
            secondaryHint.setVisibility(secondaryVisibility)
        }

        private fun showSelfieDialog(b1: VideoRecordingFragmentB) {
            val i = predicateState + 95
            predicateSeed = i % 128
            val i1 = i % 2
            val os = arrayOfNulls<Any>(2)
            if (i1 != 0) {
                os[0] = b1
                os[1] = null
                dispatch(os, -1393009458, 1393009462, System.identityHashCode(b1))
                val trap = 86 / 0
            } else {
                os[0] = b1
                os[1] = null
                dispatch(os, -1393009458, 1393009462, System.identityHashCode(b1))
            }
        }
        private const val DEFAULT_RECORDING_TIME = 300

        // Picks the ID placeholder background for the given UI state and applies it to the ID type's view.
        @JvmStatic
        private fun applyIdPlaceholder(
            state: UiState,
            placeholderRes: Ref.IntRef,
            fragment: VideoRecordingFragmentB,
            type: IdScan.IdType
        ) {
            // Worked cases: PROCESSING gives 2 and the dashed processing placeholder. ERROR,
            // DONE_WITH_ERROR and WARNING (3 to 5) all use the error placeholder. FEEDBACK (6)
            // restores the plain placeholder.
            when (StateMappings.uiStateMapping[state.ordinal]) {
                1 -> placeholderRes.element = R.drawable.onboard_sdk_video_selfie_id_placeholder_success
                2 -> placeholderRes.element =
                    R.drawable.onboard_sdk_video_selfie_id_placeholder_processing_dashed_line
                3 -> placeholderRes.element = R.drawable.onboard_sdk_video_selfie_id_placeholder_error
                4 -> placeholderRes.element = R.drawable.onboard_sdk_video_selfie_id_placeholder_error
                5 -> placeholderRes.element = R.drawable.onboard_sdk_video_selfie_id_placeholder_error
                6 -> placeholderRes.element = R.drawable.onboard_sdk_video_selfie_id_placeholder
                else -> throw NoWhenBranchMatchedException()
            }
            // The chosen id is also written into placeholderRes, so the caller's IntRef keeps the
            // last background applied.
            fragment.getIdTypeView(type).setBackgroundResource(placeholderRes.element)
        }

        // Toggles between answering and finishing an answer.
        @JvmStatic
        private fun onTapToAnswerClicked(fragment: VideoRecordingFragmentB, reverse: Boolean) {
            // The first tap (not busy) starts an answer: recording is marked active, a new segment
            // is tagged and the button reads "tap when done". The second tap ends it: the
            // presenter moves on and the button content slides out and back. The busy flag flips
            // after either branch, so taps alternate.
            if (fragment.isTapToAnswerBusy) {
                fragment.resetState()
                fragment.animateLayout(reverse)
            } else {
                fragment.recordingActive = true
                fragment.prepareRecording()
                fragment.updateTapToAnswerButton(
                    R.string.onboard_sdk_video_selfie_tap_when_done,
                    R.drawable.onboard_sdk_ButtonPrimary_Background,
                    R.color.onboard_sdk_white,
                    0
                )
            }
            fragment.isTapToAnswerBusy = !fragment.isTapToAnswerBusy
        }

        @JvmStatic
        private fun finishWithResult(os: Array<Any?>): Any? {
            val fragment = os[0] as VideoRecordingFragmentB
            val result = os[1] as VideoSelfieResult
            fragment.presenter.onDestroy()
            fragment.getListener().onFinishUsingCamera(result)
            if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
                fragment.presenter.concatAudioVideo(result)
            }
            return null
        }

        @JvmStatic
        private fun setIndicatorVisible(binding: OnboardSdkFragmentVideoRecordingBBinding, visible: Boolean) {
            setViewVisible(binding.progressBar, visible)
            setViewVisible(binding.layoutTapToAnswerProcessing, visible)
        }

        @JvmStatic
        private fun createDefaultQuestions(os: Array<Any?>): Any? {
            val fragment = os[0] as VideoRecordingFragmentB
            val questions = ArrayList<VideoSelfieLocalQuestion>()
            questions.add(
                VideoSelfieLocalQuestion(
                    fragment.getString(R.string.onboard_sdk_video_selfie_default_question_1),
                    fragment.getString(R.string.onboard_sdk_video_selfie_default_answer_1)
                )
            )
            questions.add(
                VideoSelfieLocalQuestion(
                    fragment.getString(R.string.onboard_sdk_video_selfie_default_question_2),
                    fragment.getString(R.string.onboard_sdk_video_selfie_default_answer_2)
                )
            )
            questions.add(
                VideoSelfieLocalQuestion(
                    fragment.getString(R.string.onboard_sdk_video_selfie_default_question_3),
                    fragment.getString(R.string.onboard_sdk_video_selfie_default_answer_3)
                )
            )
            return questions
        }

        // Dialog button handler: runs the given action.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        private fun onDialogButtonClicked(os: Array<Any?>): Any? {
            // The same callback handling as invokeDialogCallback. os[1] and os[2] are cast, which
            // checks their types, but they are not used.
            val action = os[0] as () -> Unit
            os[1] as DialogInterface
            (os[2] as Number).toInt()
            action()
            return null
        }

        @JvmStatic
        private fun dispatchForFragment(fragment: VideoRecordingFragmentB) {
            dispatch(arrayOf<Any?>(fragment), -931231480, 931231485, System.currentTimeMillis().toInt())
        }
        // Loads the encoded character table and its key used to decode strings.
        @JvmStatic
        fun initTables() {
            // Reads 562 characters. asCharBuffer builds each one from two bytes, high byte first
            // (ByteBuffer's default big-endian order), so the source must supply 2 * 562 bytes.
            val chars = CharArray(562)
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 562)
            encodedChars = chars
            decodeKey = -6907996521757558578L
        }

        /**
         * Goes through sum 3: registers the minimum face width observer, then runs the runnable.
         */
        private fun postToRunnable(
            fragment: VideoRecordingFragmentB,
            runnable: Runnable,
        ) {
            dispatch(
                arrayOf<Any?>(fragment, runnable),
                950674382,
                -950674379,
                System.currentTimeMillis().toInt()
            )
        }

    }

    /**
     * Set by the Dagger component in safeOnCreate. As a lateinit property, any access before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: VideoRecordingPresenterB

    private val sessionLockA = Any()
    private val sessionLockB = Any()

    private lateinit var appContext: Context

    /**
     * Assigned once, in the init block below, from a decoded string. hasCameraPermission checks
     * this name.
     */
    private val cameraPermission: String

    private lateinit var vibrator: Vibrator

    /**
     * Reads viewBinding with !!, so any use before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding: OnboardSdkFragmentVideoRecordingBBinding get() = requireBinding()


    private var startDelay = 0

    private var showPreview = true
    private var showGuide = true
    private var mirrorPreview = false
    private var showProgress = false
    private var enableAudio = true
    private var enableFlash = true
    private var useHdCamera = false
    /**
     * The default used when the intent carries no duration extra. readIntentExtras overwrites it
     * with the extra's value when present.
     */
    private var maxDurationSeconds = 300
    private var playbackSpeed = 1.0f

    /**
     * readIntentExtras replaces this with the intent's selfie mode, and presenter.onCreate
     * receives it.
     */
    private var selfieMode: VideoSelfie.SelfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH
    private var skipValidation = false
    private var showHints = false
    private var allowRetry = true
    private var showTimer = false
    private var maxAttempts = 3
    private var requireConfirm = false
    /**
     * The consent text from the intent. In capture-only mode, an empty value is replaced with the
     * default consent string. showVoiceConsentDialog shows it, and shows an empty text when it is
     * null.
     */
    private var consentText: String? = ""

    private var isProcessing = false
    private var isCompleted = false
    private var pendingRunnable: Runnable? = null
    private var facePositionConstraint: FacePositionConstraint? = null
    private var lastMessage: String? = null

    private var questions: ArrayList<VideoSelfieLocalQuestion> = ArrayList()


    /**
     * Progress events for the host. onAttach stores the context as callback when the host activity
     * implements this interface, and finishVideoSelfieProgressStep reports through that field.
     */
    interface VideoSelfieProgressListener {
        fun onStartVsProgressStep(stepType: VideoSelfieScanState)

        fun onFinishVsProgressStep(stepType: VideoSelfieScanState)
    }

    private var progressListener: VideoSelfieProgressListener? = null

    private var scanState: VideoSelfieScanState = VideoSelfieScanState.INITIAL


    /**
     * Runs during construction, after the companion's tables exist. It decodes the camera
     * permission name into cameraPermission. That must happen here, because cameraPermission is a
     * val that has no initializer.
     */
    init {
        val permissionChar = (ViewConfiguration.getMaximumFlingVelocity()shr 16)+3018
        val permissionOffset = ViewConfiguration.getScrollDefaultDelay()shr 16
        val permissionLength = (ViewConfiguration.getMaximumFlingVelocity()shr 16)+31
        val permissionKey = arrayOfNulls<Any>(1)
        decodeString(permissionChar.toChar(), permissionOffset, permissionLength, permissionKey)
        // intern() makes equal decoded strings share one instance. The permission check still
        // compares by value.
        cameraPermission = (permissionKey[0] as String).intern()
    }

    /**
     * Each runnable is created once and kept, because View.removeCallbacks matches by identity.
     * stopVideoRecording and pauseRecording can only cancel a pending post of these exact
     * instances.
     */
    private val startRecordingRunnable = Runnable { startRecordingFrom(this) }
    private val stopRecordingRunnable = Runnable { stopRecordingFrom(this) }

    // Reads the launch options from the hosting activity's intent; extra keys are decoded at runtime.
    private fun readIntentExtras() {
        activity?.let {
            nextStateCounter = (stateCounter + 47) % 128
            val intent = it.intent
            intent?.let {
                val previewChar = (21283 - (Process.myPid() shr 22)).toChar()
                val previewOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 80
                val compareTo = AudioTrack.getMaxVolume().compareTo(0.0f)
                val previewLength = 28 - compareTo
                val previewKey = arrayOfNulls<Any>(1)
                decodeString(previewChar, previewOffset, previewLength, previewKey)
                showPreview = intent.getBooleanExtra((previewKey[0] as String).intern(), showPreview)
                val guideChar = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 58051).toChar()
                val guideOffset = 107 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                val lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0)
                val guideLength = lastIndexOf + 23
                val guideKey = arrayOfNulls<Any>(1)
                decodeString(guideChar, guideOffset, guideLength, guideKey)
                showGuide = intent.getBooleanExtra((guideKey[0] as String).intern(), showGuide)
                val modeChar = (28055 - TextUtils.indexOf("", "")).toChar()
                val volumeSign = AudioTrack.getMaxVolume().compareTo(0.0f)
                val modeOffset = volumeSign + 128
                val indexOf = TextUtils.indexOf("", '0', 0)
                val modeLength = indexOf + 21
                val modeKey  = arrayOfNulls<Any>(1)
                decodeString(modeChar, modeOffset, modeLength, modeKey)
                val serializableExtra = intent.getSerializableExtra((modeKey[0] as String).intern())
                // A missing extra returns null, and casting null to the non-null SelfieMode
                // throws.
                selfieMode = serializableExtra as VideoSelfie.SelfieMode

                val skipChar = TextUtils.getOffsetBefore("", 0).toChar()
                val size = View.MeasureSpec.getSize(0) + 149
                val skipLength = 20 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val skipKey = arrayOfNulls<Any>(1)
                decodeString(skipChar, size, skipLength, skipKey)
                skipValidation = intent.getBooleanExtra(
                    (skipKey[0] as String).intern(),
                    skipValidation
                )
                val audioChar = (KeyEvent.normalizeMetaState(0) + 16092).toChar()

                val packedChildSign =
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0)
                val audioOffset = 170 + packedChildSign
                val audioLength = 27 - Color.blue(0)
                val audioKey = arrayOfNulls<Any>(1)
                decodeString(audioChar, audioOffset, audioLength, audioKey)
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
                decodeString(packedPositionChild, flashOffset, flashLength, flashKey)
                enableFlash = intent.getBooleanExtra((flashKey[0] as String).intern(), enableFlash)
                val shr8 = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()

                val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay() shr 16
                val hintsOffset = 219 + keyRepeatDelay
                val hintsLength = 21 + View.MeasureSpec.getMode(0)

                val hintsKey = arrayOfNulls<Any>(1)
                decodeString(shr8, hintsOffset, hintsLength, hintsKey)
                showHints = intent.getBooleanExtra((hintsKey[0] as String).intern(), showHints)
                val 无 = (29775 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                val number = 288 - AndroidCharacter.getMirror('0').code
                val retryLength = 17 - TextUtils.lastIndexOf("", '0', 0, 0)
                val retryKey = arrayOfNulls<Any>(1)
                decodeString(
                    无,
                    number,
                    retryLength,
                    retryKey
                )
                allowRetry = intent.getBooleanExtra(
                    (retryKey[0] as String).intern(),
                    allowRetry
                )
                val hdChar = KeyEvent.keyCodeFromString("").toChar()

                val green = Color.green(0)
                val hdOffset = 258 - green
                val hdLength = 32 - (ViewConfiguration.getTouchSlop() shr 8)
                val hdKey = arrayOfNulls<Any>(1)
                decodeString(
                    hdChar,
                    hdOffset,
                    hdLength,
                    hdKey
                )
                useHdCamera =
                    intent.getBooleanExtra((hdKey[0] as String).intern(), useHdCamera)
                val timerChar = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                val timerOffset = 290 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                val timerIndex = TextUtils.lastIndexOf("", '0', 0)
                val timerLength = timerIndex + 33
                val timerKey = arrayOfNulls<Any>(1)
                decodeString(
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

                decodeString(
                    mirrorChar,
                    mirrorOffset,
                    mirrorLength,
                    mirrorKey
                )
                mirrorPreview = intent.getBooleanExtra(
                    (mirrorKey[0] as String).intern(),
                    mirrorPreview
                )
                val threadTimeSign = SystemClock.currentThreadTimeMillis().compareTo(-1)
                val attemptsChar = (25105 - threadTimeSign).toChar()
                val attemptsOffset = 348 - TextUtils.indexOf("", '0', 0)
                val attemptsIndex = TextUtils.lastIndexOf("", '0')
                val attemptsLength = 26 + attemptsIndex
                val attemptsKey = arrayOfNulls<Any>(1)
                decodeString(
                    attemptsChar,
                    attemptsOffset,
                    attemptsLength,
                    attemptsKey
                )
                maxAttempts =
                    intent.getIntExtra((attemptsKey[0] as String).intern(), maxAttempts)
                // The questions are Parcelable objects of the SDK. Setting the class loader lets
                // the intent rebuild VideoSelfieLocalQuestion items from the parcel.
                intent.setExtrasClassLoader(VideoSelfieLocalQuestion::class.java.classLoader)
                val questionsChar =
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                val questionsOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 374
                val questionsTimeSign = SystemClock.currentThreadTimeMillis().compareTo(-1)
                val questionsLength = questionsTimeSign + 24
                val questionsKey = arrayOfNulls<Any>(1)
                decodeString(
                    questionsChar,
                    questionsOffset,
                    questionsLength,
                    questionsKey
                )
                val extraQuestions =
                    intent.getParcelableArrayListExtra<VideoSelfieLocalQuestion>((questionsKey[0] as String).intern())

                // A missing extra gives an empty list, so questions is never null afterwards.
                val questions = when {
                    extraQuestions == null -> ArrayList<VideoSelfieLocalQuestion>()
                    else -> extraQuestions
                }

                this.questions = questions
                // Only capture-only mode fills in defaults. With no questions passed, the list
                // becomes the three built-in pairs from sum 9, and in any other mode an empty list
                // stays empty.
                if (IncodeWelcome.getInstance().isCaptureOnlyMode() && this.questions.size == 0) {
                    stateCounter = (nextStateCounter + 63) % 128
                    this.questions = dispatch(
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
                decodeString(confirmChar, confirmOffset, confirmLength, confirmKey)
                requireConfirm = intent.getBooleanExtra(
                    (confirmKey[0] as String).intern(),
                    requireConfirm
                )
                val consentChar = (54724 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()

                val consentOffset = 423 - KeyEvent.getDeadChar(0, 0)
                val cpuTime = android.os.Process.getElapsedCpuTime().compareTo(0)
                val consentLength = 22 - cpuTime
                val consentKey = arrayOfNulls<Any>(1)
                decodeString(consentChar, consentOffset, consentLength, consentKey)
                consentText = intent.getStringExtra((consentKey[0] as String).intern())
                if (IncodeWelcome.getInstance()
                        .isCaptureOnlyMode() && StringUtils.isEmpty(consentText)
                ) {
                    // In capture-only mode an empty consent text is replaced with the default
                    // consent string from resources, so the consent dialog has text to show.
                    consentText =
                        getString(R.string.onboard_sdk_video_selfie_default_consent)
                }

                val packedPositionType = ExpandableListView.getPackedPositionType(0L)
                val progressChar = (46093 + packedPositionType).toChar()
                val progressOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 444
                val progressIndex = TextUtils.indexOf("", "", 0)
                val progressLength = 20 + progressIndex
                val progressKey = arrayOfNulls<Any>(1)
                decodeString(progressChar, progressOffset, progressLength, progressKey)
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
                decodeString(durationChar, durationOffset, durationLength, durationKey)
                maxDurationSeconds = intent.getIntExtra(
                    (durationKey[0] as String).intern(),
                    maxDurationSeconds
                )
                val delayChar = (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toChar()

                val lengthSign = PointF.length(0.0f, 0.0f).compareTo(0.0f)
                val delayOffset = 483 - lengthSign
                val delayLength = View.combineMeasuredStates(0, 0) + 14
                val delayKey = arrayOfNulls<Any>(1)
                decodeString(delayChar, delayOffset, delayLength, delayKey)
                // The last extra read. startDelay keeps its default of 0 when the extra is
                // missing.
                startDelay = intent.getIntExtra((delayKey[0] as String).intern(), startDelay)
            }
        }
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED. It checks cameraPermission against appContext, which
     * must be initialized before this is called.
     */
    private fun hasCameraPermission(): Boolean {
        val counter = stateCounter + 103
        nextStateCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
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

    // 0 is PackageManager.PERMISSION_GRANTED, as for the camera above.
    private fun isMicrophoneGranted(): Boolean =
        ContextCompat.checkSelfPermission(appContext, microphonePermission) == 0

    /**
     * The camera permission, plus the microphone one whenever createPermissionDeniedException
     * would report it missing (that is, when isAudioRequired is false).
     */
    private fun hasRequiredPermissions(): Boolean =
        hasCameraPermission() && (isAudioRequired || isMicrophoneGranted())

    /**
     * The same as hasRequiredPermissions. handleResult uses it to decide whether a result may pass
     * unchanged.
     */
    private fun hasPermissions(): Boolean = hasRequiredPermissions()

    /** Asks for the permissions again (slot 7 builds the list and requests it). */
    private fun handleMissingPermissions() {
        requestPermissionsDispatch(arrayOf<Any?>(this))
    }

    /** Asks for the missing permissions (the callable that [AskForPermissionsReference] binds). */
    internal fun askForPermissions() {
        handleMissingPermissions()
    }

    /**
     * Shows the audio permission rationale with its allow and quit buttons (the callable that
     * [ShowAudioPermissionRationaleReference] binds).
     */
    internal fun showAudioPermissionRationale() {
        setupClickListeners()
    }

    /**
     * The binding getter and binding() both end here. The !! turns a missing view into a
     * NullPointerException.
     */
    private fun requireBinding(): OnboardSdkFragmentVideoRecordingBBinding {
        stateCounter = (nextStateCounter + 117) % 128
        val binding = this.viewBinding!!
        nextStateCounter = (stateCounter + 55) % 128
        return binding
    }

    private fun binding(): OnboardSdkFragmentVideoRecordingBBinding = requireBinding()

    /**
     * Goes through sum 2: sets the host window to full brightness.
     */
    private fun runDelegatedAction() {
        dispatch(arrayOf<Any?>(this), -204416665, 204416667, java.lang.System.identityHashCode(this))
    }

    private var isCameraSetupPending = false

    private var isRecordingPaused = false

    private var pendingAction: Runnable? = null

    private var isConsentDialogShown = false

    private var retryCount = 0

    private var hintText: String? = null

    private var isAudioRequired = false

    private var isCaptureActive = false

    private var isMicrophoneRationaleShown = false

    private var isProgressVisible = false

    /**
     * The area the face must stay inside, in preview coordinates. setSelfieUiVisible and
     * setIdFrameVisible set it when their frames show. hideOverlay and the hiding branch of
     * setIdFrameVisible clear it.
     */
    override var positionConstraint: FacePositionConstraint? = null

    private var isValidationSkipped = false

    private var isCameraEnabled = true

    private var isPreviewEnabled = true

    private var isFlashAvailable = true

    private var isCountdownEnabled = true

    private var isLiveFeedbackEnabled = true

    private var pendingMessage = ""

    private var maxRecordingSeconds = 300

    private var previewToLayoutScale = 1.0f

    /**
     * Holds the subscriptions of the current recording session. The pause branch of dispatch
     * clears it, and onDestroyView does not dispose it.
     */
    private val recordSession = b_2()

    private var currentVideoSelfieScanState: VideoSelfieScanState? = null

    /**
     * Replaces the tap-to-answer layout stroke with a white stroke at most one pixel wide.
     * applyTapStroke, in contrast, draws the primary-color stroke at the dimension's width.
     */
    private fun applyWhiteTint() {
        val i = previousCounter + 57
        counter = i % 128
        if (i % 2 != 0) {
            setTapToAnswerStroke(
                1,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onboard_sdk_white
                )
            )
        } else {
            setTapToAnswerStroke(
                0,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onboard_sdk_white
                )
            )
        }
    }

    /**
     * Shows the mandatory audio permission dialog in the child FragmentManager under a decoded
     * tag. onFragmentAttached makes this fragment its listener as it attaches.
     */
    private fun showAudioPermissionDialog() {
        val i = counter + 105
        previousCounter = i % 128
        val fragment: DialogFragment
        val fragmentManager: FragmentManager
        val tag: Any?
        // Decodes the tag the dialog is shown with.
        if (i % 2 == 0) {
            fragment = AudioPermissionMandatoryDialog.newInstance()
            fragmentManager = childFragmentManager
            val c = TextUtils.getOffsetAfter("", 1).toChar()
            val i1 = TextUtils.lastIndexOf("", '\u0011', 0) * 24934
            val minVolume = AudioTrack.getMinVolume()
            val i2 = (if (minVolume > 1.0f) 1 else if (minVolume == 1.0f) 0 else -1) + 4
            val os = arrayOfNulls<Any>(1)
            decodeString(c, i1, i2, os)
            tag = os[0]
        } else {
            fragment = AudioPermissionMandatoryDialog.newInstance()
            fragmentManager = childFragmentManager
            val c = TextUtils.getOffsetAfter("", 0).toChar()
            val i1 = TextUtils.lastIndexOf("", '0', 0) + 521
            val minVolume = AudioTrack.getMinVolume()
            val i2 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 24
            val os = arrayOfNulls<Any>(1)
            decodeString(c, i1, i2, os)
            tag = os[0]
        }
        fragment.show(fragmentManager, (tag as String).intern())
    }

    /**
     * Goes through sum 9 and returns a new list of the three default questions.
     */
    private fun localQuestions(): ArrayList<VideoSelfieLocalQuestion> = dispatch(arrayOf<Any?>(this), -1060930840, 1060930849, System.identityHashCode(this)) as ArrayList<VideoSelfieLocalQuestion>

    /**
     * Chooses which permission to blame. The microphone is checked first, and only when
     * isAudioRequired is false. Then comes the camera, and otherwise the generic exception. Worked
     * case: with isAudioRequired false, the microphone denied and the camera granted, the result
     * is MicrophonePermissionDeniedException.
     */
    private fun createPermissionDeniedException(): PermissionsDeniedException {
        counter = (previousCounter + 113) % 128
        if (isAudioRequired.not()) {
            previousCounter = (counter + 71) % 128
            if (isMicrophoneGranted().not()) {
                return MicrophonePermissionDeniedException()
            }
        }
        return if (isCameraPermissionGranted().not()) {
            CameraPermissionDeniedException()
        } else {
            PermissionsDeniedException()
        }
    }

    /**
     * Goes through sum 11, so the logo and the custom text are hidden wherever they overlap the
     * frame view. setIdFrameVisible calls this once the ID frame is placed.
     */
    private fun showCustomUiElementsThatDoNotOverlap(binding: OnboardSdkFragmentVideoRecordingBBinding, view: View) {
        counter = (previousCounter + 19) % 128
        dispatch(arrayOf<Any?>(this, binding, view), -95091825, 95091836, System.identityHashCode(this))
        val i = previousCounter + 89
        counter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Goes through sum 1, which restyles the tap-to-answer button. textRes is passed a second time
     * as the last argument, which does not take part in the branch sum.
     */
    private fun updateTapToAnswerButton(textRes: Int, backgroundRes: Int, textColorRes: Int, iconRes: Int) {
        val i = previousCounter + 65
        counter = i % 128
        if (i % 2 != 0) {
            dispatch(arrayOf<Any?>(this, textRes, backgroundRes, textColorRes, iconRes), 1561909001, -1561909000, textRes)
            throw NullPointerException()
        }
        dispatch(arrayOf<Any?>(this, textRes, backgroundRes, textColorRes, iconRes), 1561909001, -1561909000, textRes)
    }
    /**
     * Lateinit runnables. clearCallbacks reads both, so they must be assigned before it runs, or
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var hideRunnable: Runnable
    private lateinit var showRunnable: Runnable
    private var isHandlerPending: Boolean = false

    private var showOverlay: Boolean = true
    private var showHole: Boolean = true

    private var isTapEnabled: Boolean = true

    private var pendingCallback: Runnable? = null

    private var isPaused: Boolean = false

    private var recordingActive: Boolean = false

    private var recordingLimit = 300


    /**
     * Lifts the tap-to-answer layout above the host's cancel view. This works only when the host
     * is a VideoSelfieActivityB with a binding and a non-null cancel view, and with the file-level
     * cancel extension, which returns null, no listener is added. The listener measures after
     * layout, removes itself and sets the bottom margin to the cancel view's height.
     */
    private fun observeCancelLayout() {
        val i = sequenceState + 93
        lastSequenceState = i % 128
        val hostActivity: FragmentActivity?
        val videoSelfieActivity: VideoSelfieActivityB?
        if (i % 2 == 0) {
            hostActivity = activity
            val isVideoSelfie = hostActivity is VideoSelfieActivityB
            val i1 = 37 / 0
            if (isVideoSelfie) {
                videoSelfieActivity = hostActivity as VideoSelfieActivityB
            } else {
                lastSequenceState = (sequenceState + 53) % 128
                videoSelfieActivity = null
            }
        } else {
            hostActivity = activity
            if (hostActivity is VideoSelfieActivityB) {
                videoSelfieActivity = hostActivity
            } else {
                lastSequenceState = (sequenceState + 53) % 128
                videoSelfieActivity = null
            }
        }
        if (videoSelfieActivity != null) {
            sequenceState = (lastSequenceState + 29) % 128
            val activityBinding: OnboardSdkActivityVideoSelfieBBinding? = videoSelfieActivity.binding
            if (activityBinding != null) {
                val i1 = sequenceState + 19
                lastSequenceState = i1 % 128
                val i2 = i1 % 2
                val cancelView: View? = activityBinding.cancel
                if (i2 == 0) {
                    throw NullPointerException()
                }
                if (cancelView != null) {
                    val viewTreeObserver = cancelView.viewTreeObserver
                    if (viewTreeObserver != null) {
                        // The height is known only after layout, so it is read in the global
                        // layout callback rather than right away.
                        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                            override fun onGlobalLayout() {
                                layoutListenerState = (layoutListenerSeed + 7) % 128
                                val currentActivity = this@VideoRecordingFragmentB.activity
                                var view: View? = null
                                val noHeight = 0
                                val selfieActivity: VideoSelfieActivityB?
                                if (currentActivity is VideoSelfieActivityB) {
                                    val i6 = layoutListenerSeed + 25
                                    layoutListenerState = i6 % 128
                                    if (i6 % 2 != 0) {
                                        selfieActivity = currentActivity
                                        val i7 = 34 / 0
                                    } else {
                                        selfieActivity = currentActivity
                                    }
                                } else {
                                    layoutListenerSeed = (layoutListenerState + 61) % 128
                                    selfieActivity = null
                                }
                                if (selfieActivity != null) {
                                    val selfieBinding: OnboardSdkActivityVideoSelfieBBinding? = selfieActivity.binding
                                    if (selfieBinding != null) {
                                        view = selfieBinding.cancel
                                    }
                                }
                                if (view != null) {
                                    val observer = view.viewTreeObserver
                                    if (observer != null) {
                                        layoutListenerSeed = (layoutListenerState + 17) % 128
                                        // Removing the listener inside its own callback makes the
                                        // margin update run once. Otherwise it would run on every
                                        // layout pass of the tree.
                                        observer.removeOnGlobalLayoutListener(this)
                                    }
                                }
                                // When the cancel view can no longer be found, the margin becomes
                                // 0. For example, a cancel view 120 px high gives a bottom margin
                                // of 120.
                                val height = if (view != null) view.height.toFloat() else noHeight.toFloat()
                                this@VideoRecordingFragmentB.binding.layoutTapToAnswer.setMarginBottom(height)
                                layoutListenerSeed = (layoutListenerState + 53) % 128
                            }
                        })
                        val i3 = sequenceState + 69
                        lastSequenceState = i3 % 128
                        if (i3 % 2 == 0) {
                            val i4 = 97 / 0
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the ID placeholder for ID and the passport placeholder for PASSPORT. Other types
     * throw NoWhenBranchMatchedException. setIdFrameVisible, adjustIdFrameRect and
     * applyIdPlaceholder depend on this.
     */
    private fun getIdTypeView(type: IdScan.IdType): View {
        val i = lastSequenceState + 37
        sequenceState = i % 128
        if (i % 2 != 0) {
            val mapped = StateMappings.idTypeMapping[type.ordinal]
            throw NullPointerException()
        }
        return when (StateMappings.idTypeMapping[type.ordinal]) {
            1 -> {
                val primaryImage: ImageView = binding.placeholderId
                primaryImage
            }

            2 -> {
                val view: ImageView = binding.placeholderPassport
                val i1 = sequenceState + 95
                lastSequenceState = i1 % 128
                if (i1 % 2 == 0) {
                    val i2 = 64 / 0
                }
                view
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The same dispatch as showCustomUiElementsThatDoNotOverlap: sum 11, which hides the logo and
     * custom text where they overlap the view.
     */
    private fun onBindingViewReady(binding: OnboardSdkFragmentVideoRecordingBBinding, view: View) {
        dispatch(arrayOf<Any?>(this, binding, view), -95091825, 95091836, System.identityHashCode(this))
    }

    /**
     * Goes through sum 7, which asks for the microphone and camera permissions.
     */
    private fun stopHandlers() {
        dispatch(arrayOf<Any?>(this), -1548788963, 1548788970, System.identityHashCode(this))
    }

    /**
     * Draws the tap-to-answer layout stroke in the primary color at the dimension's width.
     * context!! requires the fragment to be attached. setupViews calls this from onCreateView.
     */
    private fun applyTapStroke() {
        val i = lastSequenceState + 109
        sequenceState = i % 128
        if (i % 2 != 0) {
            setTapToAnswerStroke(
                resources.getDimension(R.dimen.onboard_sdk_video_selfie_b_tap_to_answer_layout_stroke)
                    .toInt(),
                ContextCompat.getColor(context!!, R.color.onboard_sdk_colorPrimary),
            )
            throw NullPointerException()
        }
        setTapToAnswerStroke(
            resources.getDimension(R.dimen.onboard_sdk_video_selfie_b_tap_to_answer_layout_stroke)
                .toInt(),
            ContextCompat.getColor(context!!, R.color.onboard_sdk_colorPrimary),
        )
        val i1 = lastSequenceState + 119
        sequenceState = i1 % 128
        if (i1 % 2 != 0) {
            val i2 = 48 / 0
        }
    }

    /**
     * Removes the pending show and hide posts from the root layout and marks no handler as
     * pending. It needs the binding and both lateinit runnables.
     */
    private fun clearCallbacks() {
        sequenceState = (lastSequenceState + 77) % 128
        binding.run {
            rootLayout.removeCallbacks(hideRunnable)
            rootLayout.removeCallbacks(showRunnable)
        }
        isHandlerPending = false
        lastSequenceState = (sequenceState + 23) % 128
    }

    private var callback: VideoSelfieProgressListener? = null
    /**
     * Disposed in both onDestroyView and safeOnDestroy. After a CompositeDisposable is disposed,
     * anything added to it is disposed at once, so timers added later, such as the ones from
     * startValidationTimeout or onError, do not fire.
     */
    private val disposables = b_2()
    private var viewBinding: OnboardSdkFragmentVideoRecordingBBinding? = null

    private var isCameraReady = false
    private var isVoiceConsentAvailable = true
    private var overlayVisible = false
    private var validationSkipped = true
    private var layoutRequested = false
    private var showFullscreenOverlay = true
    private var isSetupComplete = true
    private var consentPending = false
    private var isTapToAnswerVisible = false
    private var pendingText: String? = null

    /**
     * When the host activity implements VideoSelfieProgressListener, it becomes callback, and
     * finishVideoSelfieProgressStep reports to it. Other hosts get no progress events.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is VideoSelfieProgressListener) {
            callback = context
        }
    }

    // Runs the timeout callback on the main thread once 10 seconds have passed.
    private fun startValidationTimeout() {
        // A one-shot 10 second timer, observed on the main thread. When it completes,
        // skipCurrentValidationPhase hides the ID feedback and clears the preview and capture
        // flags. Disposing disposables cancels it.
        disposables.add(
            io.reactivex.Completable.timer(
                10L, TimeUnit.SECONDS,
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete { skipCurrentValidationPhase() }
                .subscribe(),
        )
    }

    /** Shows the voice consent dialog, or dismisses the one this fragment shows. */
    private fun setVoiceConsentDialogVisible(visible: Boolean) {
        if (visible) {
            showVoiceConsentDialog(this)
        } else {
            childFragmentManager.fragments.filterIsInstance<VoiceConsentDialog>().forEach { it.dismissAllowingStateLoss() }
        }
    }

    /**
     * The steps run in a fixed order: the dialog is dismissed, the consent and tap-to-answer
     * content are hidden, and the processing UI is shown. The presenter is told last, so its
     * callbacks find the processing state already in place.
     */
    private fun onVoiceConsentContinue() {
        setVoiceConsentDialogVisible(false)
        setVoiceConsentUiVisible(false)
        setTapToAnswerContentVisible(false)
        showProcessingUi()
        presenter.onVoiceConsentContinueClicked()
    }

    /**
     * Shows the audio permission rationale and wires its buttons: allow asks for the permissions
     * again, and quit checks the microphone. setupViews calls this from onCreateView, so the
     * rationale shows from the start until onCameraPermissionGranted, the allow button, a granted
     * microphone or open settings hides it.
     */
    internal fun setupClickListeners() = with(binding()) {
        groupAudioPermission.visibility = View.VISIBLE
        // Adding the underline flag with or keeps the text's other paint flags.
        btnAudioPermissionQuitProcess.setPaintFlags(btnAudioPermissionQuitProcess.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        btnAllowAudioPermission.setOnClickListener(::onPrimaryButtonClicked)
        btnAudioPermissionQuitProcess.setOnClickListener { onAudioRationaleClicked() }
    }

    /**
     * Hides the speech-to-text instructions through sum 8. It then puts the button back to its
     * "tap to speak" look with the secondary style and icon, and asks the presenter to try the
     * speech step again.
     */
    private fun onSpeechToTextTryAgainClicked(view: View) {
        dispatch(arrayOf<Any?>(this, false), -1607087224, 1607087232, System.identityHashCode(this))
        val tapToSpeakText = R.string.onboard_sdk_video_selfie_tap_to_speak
        dispatch(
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
        requestPermissionsAgain(this)
    }

    /**
     * When the microphone is already granted, the rationale is hidden and the camera check runs.
     * Otherwise the flow ends with a MicrophonePermissionDeniedException error, reported through
     * onError after its one second delay.
     */
    private fun onAudioRationaleClicked() {
        requestAudioPermission(
            ::onAudioPermissionGranted,
            ::onAudioPermissionDenied,
        )
    }

    /**
     * Hides the title, icon, overlay and blur frame that showCameraReconfigurationUi shows. The
     * progress indicator that method also shows is left as it is.
     */
    override fun hideCameraReconfigurationUi() = with(binding()) {
        tvCameraSwitchTitle.visibility = View.INVISIBLE
        ivCameraSwitch.visibility = View.INVISIBLE
        ivCameraSwitchOverlay.visibility = View.INVISIBLE
        ivBlurFrame.visibility = View.INVISIBLE
    }

    @UiThread
    override fun hideCircleCameraOutline() {
        binding().ivGrayCircleCameraOutline.visibility = View.INVISIBLE
    }

    /**
     * When layoutRequested is set, the base class's check runs directly. Otherwise a missing
     * camera permission leads to a request for both the microphone and the camera (sum 7), and
     * with the camera granted the base class continues.
     */
    override fun checkCameraPermissions() {
        if (!layoutRequested) {
            if (!hasCameraPermission()) {
                dispatch(arrayOf<Any?>(this), -1548788963, 1548788970, System.identityHashCode(this))
            } else {
                super.checkCameraPermissions()
            }
        } else {
            super.checkCameraPermissions()
        }
    }

    /**
     * The base class runs first. The audio rationale is then hidden, the presenter prepares the
     * video selfie steps, and the host learns that the VS_LOADING step has finished.
     */
    override fun onCameraPermissionGranted() {
        super.onCameraPermissionGranted()
        binding().groupAudioPermission.visibility = View.GONE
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

    /**
     * The recording file name is decoded at run time and interned. It is the same on every call.
     */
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

    /**
     * The base class creates the source first. The preview then takes the vertical bias of
     * cameraPreview's constraints, so it lines up with the layout, and the window is set to full
     * brightness (sum 2).
     */
    override fun onCameraSourceCreated() {
        super<CameraFragment>.onCameraSourceCreated()
        mPreview?.setVerticalBias((binding().cameraPreview.layoutParams as ConstraintLayout.LayoutParams).verticalBias)
        dispatch(arrayOf<Any?>(this), -204416665, 204416667, System.identityHashCode(this))
    }

    override fun done() {
        // Capture-only mode finishes at once with SUCCESS through sum 4. Otherwise finishRecording
        // goes through handleResult, which may swap the result for a permission error.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
            dispatch(
                arrayOf<Any?>(this, VideoSelfieResult(ResultCode.SUCCESS)),
                -1393009458,
                1393009462,
                System.identityHashCode(this),
            )
        } else {
            finishRecording(this)
        }
    }

    /** Switches the preview to the camera the next step runs on, then runs [onReconfigured]. */
    override fun reconfigureCamera(cameraFacing: Int, onReconfigured: Runnable) {
        // The camera is rebuilt only when the facing changes. onReconfigured runs in both cases,
        // right after the switch or straight away.
        if (cameraFacing != mActiveCameraId) {
            showCameraReconfigurationUi(true)
            mActiveCameraId = cameraFacing
            mCameraPresenter.createCameraSourceAndFaceProcessor(cameraFacing)
            hideCameraReconfigurationUi()
        }
        onReconfigured.run()
    }

    /** Stops the recording shown as running; a pending start is dropped. */
    override fun stopVideoRecording() {
        // Without a view there is nothing to stop. The pending start post is removed first, so it
        // cannot mark recording as running after this stop.
        if (_binding == null) return
        _binding?.rootLayout?.removeCallbacks(startRecordingRunnable)
        stopRecordingFrom(this)
    }

    override fun hidePassportOverlay() {
        binding().passportOverlay.visibility = View.INVISIBLE
    }

    @UiThread
    override fun hideProcessingUi() {
        // In capture-only mode the blur frame is left as it is. The indicators are hidden in every
        // mode.
        if (!IncodeWelcome.getInstance().isCaptureOnlyMode) {
            binding().ivBlurFrame.visibility = View.INVISIBLE
        }
        setIndicatorVisible(binding(), false)
    }

    /**
     * Back is always consumed (true). Capture-only mode ends with SUCCESS and every other mode
     * with USER_CANCELLED, after the presenter is told.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
            finishWithResult(arrayOf<Any?>(this, VideoSelfieResult(ResultCode.SUCCESS)))
        } else {
            finishWithResult(arrayOf<Any?>(this, VideoSelfieResult(ResultCode.USER_CANCELLED)))
        }
        return true
    }

    override fun onCompletedConcatAudioVideo(videoSelfieResult: VideoSelfieResult) {
        getListener().onFinishConcatAudioVideo(videoSelfieResult)
    }

    override fun onBtnOpenSettingsClicked() {
        super<CameraFragment>.onBtnOpenSettingsClicked()
        binding().groupAudioPermission.visibility = View.GONE
        (activity as? PermissionsMandatoryContract.View)?.onBtnOpenSettingsClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding must exist before setupViews, which reads it through binding().
        viewBinding = OnboardSdkFragmentVideoRecordingBBinding.inflate(inflater, container)
        setupViews()
        binding().tvScreenRecordingPermissionSubtitle.text = StringUtils.getSpannableStringWithHighlightedSection(
            getString(R.string.onboard_sdk_video_selfie_allow_screen_recording_subtitle),
            getString(R.string.onboard_sdk_video_selfie_allow_screen_recording_subtitle_highlight),
            context,
            R.color.onboard_sdk_white,
        )
        // A fullscreen overlay is shown only when both voice consent is unavailable and
        // showFullscreenOverlay is false.
        if (!isVoiceConsentAvailable && !showFullscreenOverlay) {
            setBackgroundFullscreenOverlayVisible(true)
        }
        return binding().rootLayout
    }


    private val sessionDisposables = b_2()
    /**
     * Delegates to viewBinding, so reading or writing _binding reads or writes viewBinding, and
     * the binding getter sees the same value.
     */
    private var _binding: OnboardSdkFragmentVideoRecordingBBinding? by this::viewBinding
    private lateinit var hostContext: Context

    private var voiceConsentDone = false

    private var showCameraPreview = true
    private var enableTts = true
    private var showInstructions = false
    private var showProcessId = false
    private var needsCameraRestart = false
    private var placeholderResId = 0
    private var maxRetries = 3
    private var showSelfieGuide = false
    private var voiceConsentText = ""
    private var useFrontCamera = true
    private var previewScale = 1f

    /**
     * The binding is dropped before the base class tears the view down. Any later use of the
     * binding getter throws, while code that uses _binding with ?. does nothing.
     */
    override fun onDestroyView() {
        _binding = null
        disposables.dispose()
        sessionDisposables.dispose()
        super.onDestroyView()
    }

    override fun onDetectionResult(detectionResult: FaceProcessingUtils.FaceProcessingState) {
        // no implementation
    }

    override fun onError(error: Throwable) {
        // Connectivity errors are not turned into a result here. showNoNetworkMessage covers them.
        if (error.isNoConnectivityException()) {
            return
        }
        // Waits 1000 ms on the main thread, then finishes with an ERROR result that carries the
        // original error. The timer's error path does the same, so either way the flow ends with
        // that result.
        val delayObs = q_2
            .timer(1000L, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        disposables.add(
            delayObs.subscribe(
                {
                    handleResult(VideoSelfieResult(ResultCode.ERROR, error))
                },
                {
                    handleResult(VideoSelfieResult(ResultCode.ERROR, error))
                }
            )
        )
    }

    override fun onPause() {
        // Pending start and stop posts are removed before the base class pauses, so none of them
        // runs while the screen is paused.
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
        // The ratio of the preview width to the layout width. For example, 1080 / 720 gives 1.5.
        // adjustIdFrameRect uses it to set the minimum width of the ID frame.
        previewScale = normalizedPreviewWidth / layoutWidth.toFloat()
        // Kept for the selfie frame and ID frame sizing, which run after the layout.
        this.layoutWidth = layoutWidth
        this.normalizedPreviewWidth = normalizedPreviewWidth
    }

    private var layoutWidth = 0
    private var normalizedPreviewWidth = 0

    override fun onReadyToCreateCamera() {
        // Once the presenter has started, the camera is created for the active camera id.
        // Otherwise the presenter is started, except in the IDLE state.
        // currentVideoSelfieScanState starts as null, which is not IDLE, so the first call starts
        // it.
        if (presenter.isStarted()) {
            mCameraPresenter.createCameraSourceAndFaceProcessor(mActiveCameraId)
        } else {
            if (currentVideoSelfieScanState != VideoSelfieScanState.IDLE) {
                presenter.start()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // When layoutRequested is set, the base class's camera check replaces the usual result
        // handling.
        if (layoutRequested) {
            super.checkCameraPermissions()
            return
        }
        // While a required permission is missing, the request is repeated instead of being passed
        // to the base class.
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
        // A mandatory permissions dialog that the base class deferred is shown once the fragment
        // can show dialogs again, and the flag is cleared so it shows only once.
        if (pendingShowPermissionsMandatoryDialog) {
            showCameraPermissionsMandatory()
            pendingShowPermissionsMandatoryDialog = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is set after the base class saves its state. The base class uses it to know
        // that state has been saved.
        mSaveInstanceStateCalled = true
    }

    override fun onStart() {
        super.onStart()
        // The blur frame covers the preview for 3 s after each start. The delayed hide uses
        // _binding with ?., so it does nothing once the view is gone.
        binding.ivBlurFrame.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            _binding?.ivBlurFrame?.visibility = View.GONE
        }, 3000)
    }

    override fun onVideoRecordingPermissionDenied() {
        // The user picks in a dialog that cannot be cancelled. OK reports the error through
        // onError, with its one second delay, and cancel finishes straight away with the same
        // ScreenRecordingPermissionDeniedException error.
        showPermissionDeniedDialog(
            onDeniedAction = {
                onError(ScreenRecordingPermissionDeniedException())
            },
            onCancelAction = {
                handleResult(VideoSelfieResult(ResultCode.ERROR, ScreenRecordingPermissionDeniedException()))
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cancel view listener is set up first. Then the four feedback texts remember their
        // text sizes and the continue button's auto-sizing is switched off.
        initializeViews()
        TextViewUtils.rememberTextSize(binding.tvFeedbackCenter)
        TextViewUtils.rememberTextSize(binding.tvFeedbackBottom)
        TextViewUtils.rememberTextSize(binding.tvFeedbackIdFrontCamera)
        TextViewUtils.rememberTextSize(binding.tvFeedbackIdBackCamera)

        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            binding.btnContinue,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
        )

        // setup listener
        binding.btnClose.setOnClickListener {
            onBoundViewClicked(this, it)
        }

        binding.btnContinue.setOnClickListener {
            runPendingCallback(this, it)
        }

        binding.speechToTextInstructions.tryAgainButton.setOnClickListener {
            onSpeechToTextTryAgainClicked(it)
        }

        val serviceName = arrayOfNulls<Any>(1)
        decodeString(
            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
            TextUtils.indexOf("", "", 0) + 72,
            8 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            serviceName
        )
        // The Vibrator is looked up under a service name decoded at run time. hostContext must
        // already be set, which safeOnCreate does.
        vibrator = hostContext.getSystemService((serviceName[0] as String).intern()) as Vibrator

        // The presenter gets all options at once. The questions are copied into a new ArrayList,
        // so later changes to this fragment's list do not reach the presenter.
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
            // With no placeholder resource (0), the logo keeps the drawable from the layout.
            val drawable: Drawable? = if (placeholderResId != 0) {
                ResourcesCompat.getDrawable(
                    resources,
                    placeholderResId,
                    requireActivity().theme
                )
            } else {
                ivVSLogoTop.drawable
            }
            // A logo whose drawable is at most 1 dp in both directions, or missing (counted as 0),
            // is hidden with GONE. setViewVisible then never shows it again.
            if (LayoutUtils.convertPxToDp(hostContext, drawable?.minimumWidth?.toFloat() ?: 0f) <= 1f &&
                LayoutUtils.convertPxToDp(hostContext, drawable?.minimumHeight?.toFloat() ?: 0f) <= 1f
            ) {
                ivVSLogoTop.visibility = View.GONE
            } else {
                if (placeholderResId != 0) ivVSLogoTop.setImageDrawable(drawable)
            }

            // A blank custom text is removed the same way, so the GONE rule keeps it hidden.
            if (tvCustom.text.isNullOrBlank()) tvCustom.visibility = View.GONE

            (activity as BaseActivity).setNoNetworkSnackbarRetryAction {
                when (currentVideoSelfieScanState) {
                    VideoSelfieScanState.IDLE -> {
                        presenter.downloadQuestionsAndVoiceConsentText(true)
                    }
                    VideoSelfieScanState.PROCESSING -> {
                        binding.run {
                            layoutTapToAnswerResult.visibility = View.INVISIBLE
                            layoutTapToAnswerProcessing.visibility = View.VISIBLE
                            speechToTextInstructions.root.visibility = View.INVISIBLE
                        }

                        presenter.onVoiceConsentContinueClicked()
                    }
                    VideoSelfieScanState.FAILED, VideoSelfieScanState.TIMED_OUT -> {
                        presenter.onVoiceConsentContinueClicked()
                    }
                    VideoSelfieScanState.SPEECH_FAILED -> {
                        presenter.onSpeechToTextTryAgainClicked()
                    }
                    else -> {}
                }
                currentVideoSelfieScanState = VideoSelfieScanState.READY
            }
        }

        // Registered once the view exists. From then on, each AudioPermissionMandatoryDialog that
        // attaches gets this fragment as its listener.
        childFragmentManager.addFragmentOnAttachListener { manager, fragment ->
            onFragmentAttached(this, manager, fragment)
        }
    }

    override fun onVoiceConsentDialogDoneButtonClick() {
        // The consent flow goes on first, then the pending flags are cleared and voiceConsentDone
        // is reset.
        onVoiceConsentContinue()
        resetVoiceConsent()
        voiceConsentDone = false
    }
    private var isRecording = false
    private var isVoiceConsentStarted = false
    private var isRecordingCompleted = false
    private var attempts = 0
    private var videoSelfieCallback: VideoSelfieProgressListener? = null

    private var isIdFeedbackEnabled = true
    private var canCancel = true
    private var isVoiceConsentEnabled = true
    private var statusText = ""
    private var recordingLength = 300
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.safeOnCreate, which takes the presenter as an argument.
        // hostContext is kept for onViewCreated and the color lookups later.
        DaggerVideoRecordingComponentB.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .videoRecordingPresenterModuleB(VideoRecordingPresenterModuleB(this))
            .build()
            .inject(this)

        hostContext = requireContext()

        super.safeOnCreate(savedInstanceState, presenter)
    }

    override fun safeOnDestroy() {
        // The fragment's subscriptions end before the presenter is destroyed. The base class
        // teardown runs last.
        disposables.dispose()
        presenter.onDestroy()

        super.safeOnDestroy()
    }

    override fun setDocumentUiVisible(isVisible: Boolean) = Unit

    override fun setQuestionsInstructionsVisible(isVisible: Boolean) = Unit

    @UiThread
    override fun setIdFrameVisible(idType: IdScan.IdType?, isVisible: Boolean, cameraFacing: Int) {
        // idType must not be null (!!). The frame view comes from getIdTypeView.
        val frame = getIdTypeView(idType!!)

        if (isVisible) {
            // adjustIdFrameRect may call back only after the next layout. Everything in this
            // lambda, including the overlap hiding, can therefore run after setBindingVisibility
            // at the end of this method.
            adjustIdFrameRect(idType) { rect ->
                binding.cameraOverlay.setRoundedRect(
                    rect, resources.getDimension(R.dimen.onboard_sdk_video_selfie_id_vignette_corners_rounding_radius).toInt()
                )
                binding.cameraOverlay.setMode(OverlayWithHoleImageView.Mode.ROUNDED_RECT)
                binding.cameraOverlay.setVisibility(View.VISIBLE)
                frame.setVisibility(View.VISIBLE)

                // The frame's bounds move into preview coordinates. They are divided by the camera
                // scale around a vertical bias of 0.5, shifted by the preview offsets and then
                // scaled by previewToLayoutScale.
                val positionConstraint = FacePositionConstraint(frame.left, frame.top, frame.right, frame.bottom)
                positionConstraint.scaleWithVerticalBias(1f / (mPreview?.cameraScale ?: 1f), 0.5f)
                positionConstraint.offsetBy(-previewOffsetX, -previewOffsetY)
                positionConstraint.scaleFromOrigin(previewToLayoutScale)

                showCustomUiElementsThatDoNotOverlap(binding, frame)

                this.positionConstraint = positionConstraint
            }
        } else {
            binding.cameraOverlay.setVisibility(View.INVISIBLE)
            frame.setVisibility(View.INVISIBLE)
            positionConstraint = null
        }

        // The logo and the custom text follow isVisible right away, before the deferred lambda
        // hides the ones that overlap the frame.
        setBindingVisibility(binding, isVisible)
    }

    override fun setFeedbackCenterVisible(isVisible: Boolean) {
        binding.tvFeedbackCenter.setVisibility(if (isVisible) View.VISIBLE else View.INVISIBLE)
    }

    override fun setFeedbackBottomVisible(isVisible: Boolean) {
        binding.tvFeedbackBottom.setVisibility(if (isVisible) View.VISIBLE else View.INVISIBLE)
    }

    override fun setFeedbackTopVisible(hasLenses: Boolean, hasMask: Boolean) {
        // Runs on the UI thread. When the fragment has no activity, the call is dropped.
        activity?.runOnUiThread { setFeedbackTopVisibleUiThread(this, hasLenses, hasMask) }
    }

    override fun setFeedbackIdVisible(isVisible: Boolean, cameraFacing: Int) {
        resetIdFeedback()
        // A cameraFacing of 1 uses the front-camera feedback and any other value the back-camera
        // container. Both are hidden first, so only one is ever shown.
        if (cameraFacing == 1) {
            setIdFeedbackVisible(isVisible)
        } else {
            setAlternateIdFeedbackVisible(isVisible)
        }
    }

    /** The lenses and mask warnings at the top; their row shows while either of them does. */
    private fun setFeedbackTopVisibleUiThread(fragment: VideoRecordingFragmentB, hasLenses: Boolean, hasMask: Boolean) {
        with(fragment.binding()) {
            layoutFeedbackTopLenses.visibility = if (hasLenses) View.VISIBLE else View.GONE
            layoutFeedbackTopMask.visibility = if (hasMask) View.VISIBLE else View.GONE
            layoutFeedbackTop.visibility = if (hasLenses || hasMask) View.VISIBLE else View.GONE
        }
    }

    /** Hides the ID feedback of both cameras. */
    private fun resetIdFeedback() {
        setIdFeedbackVisible(false)
        setAlternateIdFeedbackVisible(false)
    }

    /** The ID feedback shown while the front camera (facing 1) looks at the ID. */
    private fun setIdFeedbackVisible(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.tvFeedbackIdFrontCamera.visibility = visibility
        binding.progressBarIdScanFrontCamera.visibility = visibility
    }

    /** The ID feedback shown while the back camera looks at the ID. */
    private fun setAlternateIdFeedbackVisible(isVisible: Boolean) {
        binding.containerFeedbackIdBackCamera.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    //region Selfie UI and Actions
    @UiThread
    override fun setSelfieUiVisible(isVisible: Boolean, onComplete: Runnable) {
        // The bottom feedback and both top warnings, with their drawables, take the default text
        // color whichever way isVisible goes.
        val inactiveColor = ContextCompat.getColor(hostContext, R.color.onboard_sdk_TextColorDefault)
        with(binding) {
            tvFeedbackBottom.setTextColor(inactiveColor)
            tvFeedbackTopLenses.run {
                setTextColor(inactiveColor)
                setDrawableTint(inactiveColor)
            }
            tvFeedbackTopMask.run {
                setTextColor(inactiveColor)
                setDrawableTint(inactiveColor)
            }

            // The cast throws unless circleMainAnchor sits in a ConstraintLayout.
            val verticalBias = (circleMainAnchor.layoutParams as ConstraintLayout.LayoutParams).verticalBias

            if (isVisible) {
                // The preview will scale to the circle's share of the layout width. For example, a
                // 540 px circle in a 1080 px layout gives 0.5. layoutWidth comes from
                // onPreviewLayoutChanged.
                val scale = circleMainAnchor.width.toFloat() / layoutWidth
                mPreview?.prepareCameraPreviewScaleAnimation(scale)

                placeholderFace.setVisibility(View.VISIBLE)

                cameraOverlay.setMode(OverlayWithHoleImageView.Mode.SELFIE_FRAME)
                cameraOverlay.setVisibility(View.VISIBLE)
                val backgroundColor = ContextCompat.getColor(hostContext, R.color.onboard_sdk_white)
                // The overlay fades to white first, and only then does the preview scale.
                // onComplete runs after that, through animatePreview.
                cameraOverlay.animateToColor(backgroundColor) {
                    animatePreview(this@VideoRecordingFragmentB, onComplete)
                }

                val constraint = FacePositionConstraint(
                    circleMainAnchor.left,
                    circleMainAnchor.top,
                    circleMainAnchor.right,
                    circleMainAnchor.bottom
                )
                constraint.scaleWithVerticalBias(1f / (mPreview?.cameraScale ?: 1f), verticalBias)
                constraint.offsetBy(-previewOffsetX, -previewOffsetY)
                constraint.scaleFromOrigin(previewToLayoutScale)
                // The face area ends up 90% of the circle, scaled around its center, after the
                // same mapping into preview coordinates as the ID frame uses the anchor's vertical
                // bias for.
                constraint.scaleFromCenter(0.9f)
                positionConstraint = constraint
            } else {
                mPreview?.prepareCameraPreviewScaleAnimation(1f)

                placeholderFace.setVisibility(View.INVISIBLE)
                ivVSLogoTop.setVisibility(View.INVISIBLE)
                tvCustom.setVisibility(View.INVISIBLE)

                val overlay = cameraOverlay
                // The preview scales back to 1, and hideOverlay then hides the overlay, runs
                // onComplete and clears the constraint. Without a preview, none of that runs.
                mPreview?.animateCameraPreviewScale {
                    hideOverlay(overlay, onComplete, this@VideoRecordingFragmentB)
                }
            }

            setBindingVisibility(this, isVisible)
        }
    }

    override fun setTapToAnswerButtonText(resId: Int) {
        binding.btnContinue.setText(resources.getString(resId))
    }

    override fun setBackgroundFullscreenOverlayVisible(isVisible: Boolean) {
        // The overlay switches to fullscreen mode even when it is being hidden, so it shows that
        // way the next time it is made visible.
        binding.cameraOverlay.setMode(OverlayWithHoleImageView.Mode.FULLSCREEN)
        binding.cameraOverlay.setVisibility(if (isVisible) View.VISIBLE else View.INVISIBLE)
    }

    override fun setSelfieUiState(uiState: UiState, stringRes: Int) {
        // The string resource becomes the bottom feedback through updateViewForState. The update
        // is dropped when the fragment has no activity.
        activity
            ?.runOnUiThread { updateViewForState(this, uiState, stringRes) }
    }

    override fun setIdFrameColor(idType: IdScan.IdType?, uiState: UiState, cameraFacing: Int) {
        // A new IntRef for each call. applyIdPlaceholder writes the chosen drawable into it on the
        // UI thread, and cameraFacing is not used.
        val frame = Ref.IntRef()
        activity
            ?.runOnUiThread { applyIdPlaceholder(uiState, frame, this, idType!!) }
    }
    //endregion

    //region Voice consent
    override fun playWaveformAnimation(playAnimation: Boolean) {
        if (playAnimation) {
            binding.waveformAnimation.start()
        } else {
            binding.waveformAnimation.stop()
        }
    }

    override fun onVoiceConsentDialogTryAgainButtonClick() {
        // The dialog and result row are cleared first. The button goes back to "tap to speak"
        // before the presenter restarts the consent step, and the consent is marked as not
        // started.
        resetVoiceConsentState()
        setVoiceConsentUiVisible(false)
        updateTapToAnswerButton(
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
        setVoiceConsentUiDone(false)
        notifyDone(
            VideoSelfieResult(ResultCode.ERROR, AudioNotMatchedException())
        )
    }
    //endregion
    private val subscriptions = b_2()

    private var validationPhaseSkipped = false
    private var previewEnabled = true
    private var captureEnabled = true
    private var currentScanState: VideoSelfieScanState? = null

    /**
     * Called when the validation timer fires. It hides the ID feedback of both cameras and clears
     * the preview and capture flags.
     */
    private fun skipCurrentValidationPhase() {
        flowIndex = (flowStep + 101) % 128
        resetIdFeedback()
        previewEnabled = false
        captureEnabled = false
        val step = flowStep + 51
        flowIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    @UiThread
    override fun showProcessingUi() {
        flowIndex = (flowStep + 113) % 128
        if (!IncodeWelcome.getInstance().isCaptureOnlyMode) {
            flowStep = (flowIndex + 53) % 128
            binding.ivBlurFrame.visibility = VISIBLE
            flowIndex = (flowStep + 89) % 128
        }
        setIndicatorVisible(binding, true)
    }

    @UiThread
    override fun showCircleCameraOutline() {
        val step = flowStep + 81
        flowIndex = step % 128
        binding.ivGrayCircleCameraOutline.visibility = if (step % 2 != 0) 1 else VISIBLE
        flowStep = (flowIndex + 97) % 128
    }

    override fun showNoNetworkMessage(videoSelfieScanState: VideoSelfieScanState) {
        val step = flowStep + 29
        flowIndex = step % 128
        if (step % 2 != 0) {
            12 / 0
        }
        // The same scan state reported twice in a row shows the message only once. The state is
        // stored, and the message is posted to the UI thread.
        if (currentScanState == videoSelfieScanState) {
            flowStep = (flowIndex + 53) % 128
            return
        }
        currentScanState = videoSelfieScanState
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

    override fun updateRecordingTimer(newTime: String) {
        flowIndex = (flowStep + 93) % 128
    }

    override fun showCameraReconfigurationUi(isCameraFacingChanged: Boolean) {
        // A facing change reads "switch to back" while the front camera is active, with the icon
        // mirrored by 180 degrees, and "switch to front" otherwise. Only a facing change shows the
        // blur frame. Without one, the text is about improving the resolution.
        if (isCameraFacingChanged) {
            flowIndex = (flowStep + 25) % 128
            if (mActiveCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                binding.tvCameraSwitchTitle.setText(R.string.onboard_sdk_vs_switch_to_back_camera)
                binding.ivCameraSwitch.rotationY = 180f
            } else {
                binding.tvCameraSwitchTitle.setText(R.string.onboard_sdk_vs_switch_to_front_camera)
                binding.ivCameraSwitch.rotationY = 0f
                flowStep = (flowIndex + 87) % 128
            }
            binding.ivBlurFrame.visibility = VISIBLE
        } else {
            binding.tvCameraSwitchTitle.setText(R.string.onboard_sdk_vs_improving_resolution)
            binding.ivCameraSwitch.rotationY = 180f
        }
        // In all cases the title, overlay, icon and progress indicators become visible.
        // hideCameraReconfigurationUi hides them again.
        binding.tvCameraSwitchTitle.visibility = VISIBLE
        binding.ivCameraSwitchOverlay.visibility = VISIBLE
        binding.ivCameraSwitch.visibility = VISIBLE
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
        // Auto-sizing is applied before the new text is set, so the text is sized for the new
        // content.
        TextViewUtils.applyAutoSize(binding.tvFeedbackBottom)
        binding.tvFeedbackBottom.setText(feedbackStringRes)
        binding.tvFeedbackBottom.visibility = if (step % 2 != 0) 1 else VISIBLE
        flowIndex = (flowStep + 117) % 128
    }

    override fun showFeedbackCenter(feedbackString: String) {
        flowIndex = (flowStep + 103) % 128
        // Plain center feedback uses the default text color.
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
        // The feedback is handled on the UI thread and dropped when the fragment has no activity.
        flowStep = (flowIndex + 119) % 128
        val hostActivity = activity
        if (hostActivity != null) {
            flowIndex = (flowStep + 79) % 128
            hostActivity.runOnUiThread {
                handleFeedback(this, feedback, cameraFacing)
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
        // Up to three lines, scrollable, with auto-sizing off. A long question scrolls instead of
        // shrinking.
        binding.tvFeedbackCenter.maxLines = 3
        binding.tvFeedbackCenter.movementMethod = ScrollingMovementMethod()
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            binding.tvFeedbackCenter,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
        )
        binding.tvFeedbackCenter.text = feedbackString
        binding.tvFeedbackCenter.setTextColor(
            ContextCompat.getColor(binding.tvFeedbackCenter.context, feedbackColorRes)
        )
        binding.tvFeedbackCenter.visibility = VISIBLE
        val step = flowIndex + 41
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun setVoiceConsentText(voiceConsentText: String) {
        val step = flowIndex + 75
        flowStep = step % 128
        // Only stored. showVoiceConsentDialog shows consentText, not this field.
        this.voiceConsentText = voiceConsentText
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        flowIndex = (flowStep + 67) % 128
    }

    override fun setTapToAnswerLayoutVisible(isVisible: Boolean) {
        flowStep = (flowIndex + 109) % 128
        // GONE removes the layout from the flow, so the views around it can take its space.
        binding.layoutTapToAnswer.visibility = if (isVisible) {
            VISIBLE
        } else {
            flowIndex = (flowStep + 27) % 128
            GONE
        }
    }

    override fun setTapToAnswerContentVisible(isVisible: Boolean) {
        // The answer content, the center and bottom feedback and the speech instructions always
        // change together, as one group.
        binding.apply {
            tapToAnswerContent.visibility = if (isVisible) {
                flowIndex = (flowStep + 69) % 128
                VISIBLE
            } else {
                GONE
            }
            tvFeedbackCenter.visibility = if (isVisible) {
                flowIndex = (flowStep + 19) % 128
                VISIBLE
            } else {
                GONE
            }
            tvFeedbackBottom.visibility = if (isVisible) VISIBLE else GONE
            tvSpeechInstructions.visibility = if (isVisible) VISIBLE else GONE
        }
    }

    override fun setTapToAnswerResultVisible(isVisible: Boolean) {
        val step = flowIndex + 1
        flowStep = step % 128
        if (step % 2 == 0) {
            binding.layoutTapToAnswerResult
            throw NullPointerException()
        }
        // GONE when hidden, so the result row takes no space.
        binding.layoutTapToAnswerResult.visibility = if (!isVisible) {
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
            // When it becomes visible, the prompt asks the user to speak, and resumeRecording,
            // given to postRunnable, turns recording back on and tags the start of the spoken
            // segment.
            if (isVisible) {
                val next = flowStep + 43
                flowIndex = next % 128
                tvSpeechInstructions.setText(R.string.onboard_sdk_video_selfie_say_out_loud)
                postRunnable {
                    resumeRecording(this@VideoRecordingFragmentB)
                }
                if (next % 2 != 0) {
                    61 / 0
                }
            }
            tvFeedbackCenter.visibility = if (isVisible) VISIBLE else GONE
            setViewVisible(tvRecording, isVisible)
            // The speech-to-text instructions are hidden whichever way isVisible goes.
            setViewVisible(speechToTextInstructions.root, false)
        }
    }

    @UiThread
    override fun setVoiceConsentUiDone(isDone: Boolean) {
        val step = flowIndex + 39
        flowStep = step % 128
        if (step % 2 == 0) {
            42 / 0
        }
        // A false call changes nothing here. Only success hides the indicators and fills the
        // result row with the success text and icon.
        if (!isDone) return
        flowIndex = (flowStep + 7) % 128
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

    override fun showQuestion(question: String) {
        flowIndex = (flowStep + 107) % 128
    }

    /**
     * Each question resets the button to its idle "tap to answer" look through postRunnable. It
     * shows the question in the center, turns the recording label on and hides the speech-to-text
     * instructions.
     */
    override fun showQuestion(question: String, isLastQuestion: Boolean) {
        flowStep = (flowIndex + 1) % 128
        val viewBinding = binding
        postRunnable {
            updateQuestionState(this, isLastQuestion)
        }
        showFeedbackCenter(question)
        setViewVisible(viewBinding.tvRecording, true)
        setViewVisible(viewBinding.speechToTextInstructions.root, false)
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
        // Hides the processing indicators, then changes the speech-to-text instructions through
        // sum 8. Their visibility depends on a counter bit.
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
        // Processing is off for the three ID-related steps and on for every other step. The
        // progress listener is told last, when one is set.
        when (StateMappings.scanStateMapping[videoSelfieScanState.ordinal]) {
            1, 2, 3 -> presenter.enableProcessing(false)
            else -> presenter.enableProcessing(true)
        }
        val listener = progressListener
        if (listener != null) {
            listener.onStartVsProgressStep(videoSelfieScanState)
            return
        }
        flowIndex = (flowStep + 21) % 128
    }

    private lateinit var microphonePermission: String
    private var isCaptureEnabled = true
    private var isOverlayVisible = true
    private var isFeedbackShown = false
    private var isFeedbackNonCancelable = false
    private var frameWidthThreshold = 300
    private var isFaceDetected = false
    private var isCameraActive = false

    /**
     * Kept as fields, so removeCallbacks can cancel exactly the posts that handleFeedback and
     * showFeedbackMessage made.
     */
    private val clearFeedbackAction: Runnable = Runnable { fadeOutPrompt(this) }
    private val hideFeedbackAction: Runnable = Runnable { setMessageVisible(false) }
    private var isPreviewActive = true
    private lateinit var vibratorService: Vibrator

    /**
     * Makes the ID frame at least 500 / previewScale px wide before handing back its on-screen
     * bounds. For example, with previewScale 1.5 the minimum is about 333 px. A narrower frame
     * gets the width min(333 + 150, 1080 / 1.5 + 130) = 483 px, or 483 / 1080 ≈ 0.447 of a 1080 px
     * screen, capped at 1. A wide enough frame is reported at once.
     */
    private fun adjustIdFrameRect(type: IdScan.IdType, l1: (Rect) -> Unit) {
        val frameBounds = Rect()
        val frameView = getIdTypeView(type)
        frameView.getGlobalVisibleRect(frameBounds)

        val minWidth = 500f

        if (frameBounds.width() < minWidth / previewScale) {
            val layoutParams = frameView.layoutParams as ConstraintLayout.LayoutParams
            // Widen the frame, but never beyond the preview plus a margin or the full screen width
            val maxWidth = minOf(minWidth / previewScale + 150, normalizedPreviewWidth / previewScale + 130)
            // The percent width takes effect only when the view's width is set to match
            // constraints in percent mode.
            layoutParams.matchConstraintPercentWidth = minOf(maxWidth / getScreenWidth(), 1f)
            frameView.layoutParams = layoutParams

            // The bounds are read again after the next layout, so the callback gets the widened
            // frame, not the old one.
            frameView.doOnNextLayout {
                frameView.getGlobalVisibleRect(frameBounds)
                l1(frameBounds)
            }
            return
        }
        l1(frameBounds)
        val i = predicateSeed + 45
        predicateState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun setMessageVisible(z: Boolean) {
        // The front-camera ID message becomes INVISIBLE, not GONE, so hiding it does not move the
        // layout.
        val feedbackMessage = binding().tvFeedbackIdFrontCamera
        val visibility: Int
        if (z) {
            predicateSeed = (predicateState + 1) % 128
            visibility = View.VISIBLE
        } else {
            predicateState = (predicateSeed + 27) % 128
            visibility = View.INVISIBLE
        }
        feedbackMessage.setVisibility(visibility)
    }

    private fun setHintVisible(z: Boolean) {
        val i = predicateSeed + 31
        predicateState = i % 128
        if (i % 2 == 0) {
            binding().tvFeedbackBottom
            throw NullPointerException()
        }
        // The bottom hint becomes GONE when hidden and takes no space.
        val hintView = binding().tvFeedbackBottom
        val visibility: Int
        if (z) {
            predicateState = (predicateSeed + 11) % 128
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
        hintView.setVisibility(visibility)
        val i2 = predicateSeed + 95
        predicateState = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun showFeedbackMessage(feedback: ValidationFeedback) {
        // A pending hide from an earlier message is removed first, so it cannot hide this one
        // early. Running transitions end before the new fade begins.
        binding().tvFeedbackIdFrontCamera.removeCallbacks(hideFeedbackAction)
        TransitionManager.endTransitions(binding().rootLayout)
        TextViewUtils.cancelTextAnimation(binding().tvFeedbackIdFrontCamera)
        TransitionManager.beginDelayedTransition(
            binding().rootLayout,
            Fade().addTarget(binding().tvFeedbackIdFrontCamera)
        )

        binding().tvFeedbackIdFrontCamera.setText(feedback.messageResId)
        binding().tvFeedbackIdFrontCamera.setTextColorRes(getFeedbackColorRes(feedback))
        // Only ICON_HINT shows the icon next to the message. Every other feedback hides it.
        if (feedback == ValidationFeedback.ICON_HINT) {
            predicateState = (predicateSeed + 37) % 128
            binding().ivFeedbackIcon.setVisibility(View.VISIBLE)
        } else {
            binding().ivFeedbackIcon.setVisibility(View.INVISIBLE)
            predicateSeed = (predicateState + 1) % 128
        }

        setMessageVisible(true)
    }

    private fun setFeedbackShown(z: Boolean) {
        // Goes through sum 8: true shows the speech-to-text instructions and hides the logo and
        // custom text, false does the opposite.
        dispatch(arrayOf<Any?>(
            this,
            z
        ), -1607087224, 1607087232, System.identityHashCode(this))
    }

    private fun setStatusText(i: Int, i1: Int) {
        val i2 = predicateSeed + 83
        predicateState = i2 % 128
        if (i2 % 2 == 0) {
            binding().apply {
                // i is the string resource and i1 the background drawable of the result row.
                tvTapToAnswerResult.setText(resources.getString(i))
                layoutTapToAnswerResult.setBackgroundResource(i1)
            }
            throw NullPointerException()
        }
        binding().apply {
            tvTapToAnswerResult.setText(resources.getString(i))
            layoutTapToAnswerResult.setBackgroundResource(i1)
        }
    }

    private fun setPendingRunnable(runnable: Runnable) {
        // Only stores the runnable. Nothing else here reads pendingRunnable.
        val i = (predicateSeed + 53) % 128
        predicateState = i
        this.pendingRunnable = runnable
        predicateSeed = (i + 85) % 128
    }

    /**
     * The host activity must be a BaseActivity. handleExit receives two listeners: the first runs
     * onConfirm through sum 12, the second onCancel through sum 6.
     */
    private fun showExitDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
        val i = predicateSeed + 85
        predicateState = i % 128
        if (i % 2 == 0) {
            (activity as BaseActivity).handleExit(
                DialogInterface.OnClickListener { di, which -> onFirstDialogButtonClicked(onConfirm, di, which) },
                DialogInterface.OnClickListener { di, which -> onSecondDialogButtonClicked(onCancel, di, which) }
            )
            val trap = 24 / 0
        } else {
            (activity as BaseActivity).handleExit(
                DialogInterface.OnClickListener { di, which -> onFirstDialogButtonClicked(onConfirm, di, which) },
                DialogInterface.OnClickListener { di, which -> onSecondDialogButtonClicked(onCancel, di, which) }
            )
        }
        val i1 = predicateState + 113
        predicateSeed = i1 % 128
        if (i1 % 2 != 0) {
            val trap = 30 / 0
        }
    }

    private var isRecordingStarted: Boolean = false
    private var isTapToAnswerBusy: Boolean = false
    private var errorCount: Int = 0
    private var permissionsHandled: Boolean = false
    private var isUploadPending: Boolean = false
    private var isRetryEnabled: Boolean = true
    private var isTapToAnswerEnabled: Boolean = true
    private var isSkipEnabled: Boolean = true
    private lateinit var feedbackRunnable: Runnable

    /**
     * Runs three stages in sequence. First the intro, the button and the waveform slide to
     * -screenWidth and are hidden. Then they move to +screenWidth while invisible. Last, the intro
     * and the button slide back to the positions they had when this was called, and are shown as
     * they start unless reverse is set. For a 1080 px screen, a view at 0 goes to -1080, then
     * +1080, then back to 0.
     */
    private fun animateLayout(reverse: Boolean) {
        val binding = binding()

        val exitingDistance = -getScreenWidth().toFloat()
        val enteringDistance = getScreenWidth().toFloat()

        // The starting positions are read before any animator runs. The reset stage returns to
        // these values, not to 0.
        val introPosition = binding.tapToAnswerContent.translationX
        val recordPosition = binding.btnContinue.translationX

        val exitingIntro = animateTranslationOut(binding.tapToAnswerContent, exitingDistance, true)
        val enteringIntro = animateTranslationOut(binding.tapToAnswerContent, enteringDistance, false)
        val resetIntro = animateTranslationIn(binding.tapToAnswerContent, introPosition, !reverse)

        val exitingRecord = animateTranslationOut(binding.btnContinue, exitingDistance, true)
        val enteringRecord = animateTranslationOut(binding.btnContinue, enteringDistance, false)
        val resetRecord = animateTranslationIn(binding.btnContinue, recordPosition, !reverse)

        val exitingVoice = animateTranslationOut(binding.layoutWaveform, exitingDistance, true)
        val enteringVoice = animateTranslationOut(binding.layoutWaveform, enteringDistance, false)

        val exitAnimators = listOf(exitingIntro, exitingRecord, exitingVoice)
        val enterAnimators = listOf(enteringIntro, enteringRecord, enteringVoice)
        val resetAnimators = listOf(resetIntro, resetRecord)

        val exitSet = AnimatorSet()
        val enterSet = AnimatorSet()
        val resetSet = AnimatorSet()

        exitSet.playTogether(exitAnimators)
        enterSet.playTogether(enterAnimators)
        resetSet.playTogether(resetAnimators)

        // The reset stage starts by moving the presenter on and restoring the button's idle "tap
        // to answer" look. At its end, the waveform's translation returns to 0, but the waveform
        // stays INVISIBLE.
        resetSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                presenter.onContinueClicked()
                updateTapToAnswerButton(
                    R.string.onboard_sdk_video_selfie_tap_to_answer,
                    R.drawable.onboard_sdk_btn_secondary,
                    R.color.onboard_sdk_text_colors_button_secondary,
                    R.drawable.onboard_sdk_ic_tap_to_speak
                )
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.layoutWaveform.translationX = 0f
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
        })

        val animatorSet = AnimatorSet()
        // Each ObjectAnimator with a single value starts from the view's value when it begins.
        // Playing the sets in sequence makes the entering stage start from -screenWidth.
        animatorSet.playSequentially(exitSet, enterSet, resetSet)
        animatorSet.start()
    }

    private fun setCloseButtonInverted(active: Boolean) {
        val binding = binding()

        // true selects the inverted close icon and false the normal one.
        val closeBtnIcon = if (active) {
            R.drawable.onboard_sdk_close_button_inverted
        } else {
            R.drawable.onboard_sdk_close_button
        }

        binding.btnClose.setImageResource(closeBtnIcon)
    }

    private fun setSkipButtonVisible(canSkip: Boolean) {
        val binding = binding()
        // Shows or hides the whole back-camera feedback container, not only a button.
        binding.containerFeedbackIdBackCamera.visibility = if (canSkip) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Shows a feedback in the back-camera container: its text and its drawable above the text. It
     * cancels the pending feedbackRunnable and running transitions first, then fades the container
     * in.
     */
    private fun showValidationFeedback(feedbackType: ValidationFeedback) {
        val binding = binding()

        binding.containerFeedbackIdBackCamera.removeCallbacks(feedbackRunnable)
        TransitionManager.endTransitions(binding.rootLayout)
        TextViewUtils.applyAutoSize(binding.tvFeedbackIdBackCamera)
        TransitionManager.beginDelayedTransition(
            binding.rootLayout,
            Fade().addTarget(binding.containerFeedbackIdBackCamera)
        )

        binding.tvFeedbackIdBackCamera.text = getString(feedbackType.messageResId)
        binding.tvFeedbackIdBackCamera.setCompoundDrawablesWithIntrinsicBounds(0, feedbackType.drawableResId, 0, 0)

        setSkipButtonVisible(true)
    }

    // Finishes through the shared member dispatcher; without the needed permissions an error result is sent.
    private fun handleResult(result: VideoSelfieResult) {
        // A screen-recording permission error always passes through unchanged. Any other result
        // passes only with the camera granted and either the required permissions or
        // permissionsHandled. Worked case: camera granted, microphone denied, isAudioRequired
        // false and permissionsHandled false make the result an ERROR with
        // MicrophonePermissionDeniedException.
        if (result.error is ScreenRecordingPermissionDeniedException ||
                isCameraPermissionGranted() && (hasPermissions() || permissionsHandled)) {
            dispatch(arrayOf<Any?>(this, result), -1393009458, 1393009462, System.identityHashCode(this))
        } else dispatch(
            arrayOf<Any?>(this, VideoSelfieResult(ResultCode.ERROR, createPermissionDeniedException())),
            -1393009458, 1393009462, System.identityHashCode(this)
        )
    }

    /** Fills the tap-to-answer result row with the given message and icon. */
    private fun showDisplayHint(textResId: Int, iconResId: Int) {
        // Fills the result row. setVoiceConsentUiDone uses it for the consent success text and
        // icon.
        binding().tvTapToAnswerResult.setText(textResId)
        binding().ivTapToAnswerResult.setImageResource(iconResId)
    }

    private fun setTapToAnswerStroke(strokeWidth: Int, backgroundStrokeColor: Int) {
        // The resource must be a shape drawable, or the cast to GradientDrawable throws. The
        // stroke is set on the drawable before it becomes the layout's background.
        val stateDrawable = ResourcesCompat.getDrawable(resources, R.drawable.onboard_sdk_bg_tap_to_answer_layout, null)
        val shapeDrawable = stateDrawable as GradientDrawable
        shapeDrawable.setStroke(strokeWidth, backgroundStrokeColor)
        binding().layoutTapToAnswer.background = shapeDrawable
    }

    private var recordingEnabled: Boolean = true

    private fun notifyDone(result: VideoSelfieResult) {
        // Goes through sum 4 straight to finishWithResult, without the permission check in
        // handleResult.
        dispatch(
            arrayOf<Any?>(this, result),
            -1393009458,
            1393009462,
            System.identityHashCode(this)
        )
    }

    /** Stops frame processing while the recording is paused; resetCaptureState turns it back on. */
    private fun releaseResources() {
        isCaptureActive = false
        presenter.enableProcessing(false)
    }

    private fun resetCaptureState() {
        // Turns frame processing back on and marks capture as active again after releaseResources
        // stopped it.
        isCaptureActive = true
        presenter.enableProcessing(true)
    }

    private fun showCaptureOverlay() {
        // Only shows the overlay. Its mode and color stay as the last call left them.
        binding.cameraOverlay.visibility = View.VISIBLE
    }

    /** Ends the answer being recorded: the presenter moves on to the next question or step. */
    private fun resetState() {
        // Marks the answer as no longer recording before the presenter moves on.
        recordingActive = false
        presenter.onContinueClicked()
    }

    /** Starts an answer: tags where its segment of the recording begins. */
    private fun prepareRecording() {
        presenter.tagRecordingSegmentROIStart()
    }

    private fun startRecordingFrom(fragment: VideoRecordingFragmentB) {
        // startRecordingRunnable runs this. It marks recording as running and started, and shows
        // the recording label unless that label is GONE.
        fragment.isRecording = true
        fragment.isRecordingStarted = true
        setViewVisible(fragment.binding.tvRecording, true)
    }

    private fun stopRecordingFrom(fragment: VideoRecordingFragmentB) {
        // stopVideoRecording and stopRecordingRunnable run this. It clears only the running flag,
        // so isRecordingStarted keeps showing that a recording once began.
        fragment.isRecording = false
        setViewVisible(fragment.binding.tvRecording, false)
    }

    /** Drops pending start/stop posts, which should not outlive the visible screen. */
    private fun pauseRecording() {
        _binding?.rootLayout?.removeCallbacks(startRecordingRunnable)
        _binding?.rootLayout?.removeCallbacks(stopRecordingRunnable)
        // Drops pending start and stop posts and turns recording off. resumeRecording turns it
        // back on.
        recordingEnabled = false
    }

    /** Recording goes on once the consent prompt shows; the spoken part is tagged as a region. */
    private fun resumeRecording(fragment: VideoRecordingFragmentB) {
        fragment.recordingEnabled = true
        fragment.presenter.tagRecordingSegmentROIStart()
    }

    private fun finishRecording(fragment: VideoRecordingFragmentB) {
        // Success goes through handleResult, so missing permissions can still turn it into an
        // error.
        fragment.handleResult(VideoSelfieResult(ResultCode.SUCCESS))
    }

    private fun setupViews() {
        // Runs from onCreateView. The rationale shows and its buttons are wired before the primary
        // stroke is drawn.
        setupClickListeners()
        applyTapStroke()
    }

    private fun initializeViews() {
        // Runs from onViewCreated and sets up the bottom margin that follows the host's cancel
        // view.
        observeCancelLayout()
    }

    /** Runs onGranted when the microphone may be used, otherwise onDenied. */
    private fun requestAudioPermission(onGranted: () -> Unit, onDenied: () -> Unit) {
        // Requests nothing itself. It only checks the microphone permission that is already
        // granted and chooses a callback.
        if (isMicrophoneGranted()) onGranted() else onDenied()
    }

    private fun onAudioPermissionGranted() {
        // The rationale is hidden before the camera check runs, so it does not cover the preview
        // once permission is settled.
        binding.groupAudioPermission.visibility = View.GONE
        checkCameraPermissions()
    }

    private fun onAudioPermissionDenied() {
        // Goes through onError, so the MicrophonePermissionDeniedException result arrives after
        // one second.
        onError(MicrophonePermissionDeniedException())
    }

    /** Sets the view's bottom margin in pixels, when its layout params carry margins. */
    private fun View.setMarginBottom(bottom: Float) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = bottom.toInt()
            layoutParams = it
        }
    }

    private fun showPermissionDeniedDialog(onDeniedAction: () -> Unit, onCancelAction: () -> Unit) {
        // OK runs onDeniedAction and Cancel runs onCancelAction. Because the dialog cannot be
        // cancelled, back or an outside tap cannot close it without a choice.
        android.app.AlertDialog.Builder(requireContext())
            .setMessage(R.string.onboard_sdk_video_selfie_allow_screen_recording_subtitle)
            .setPositiveButton(R.string.onboard_sdk_ok) { _, _ -> onDeniedAction() }
            .setNegativeButton(R.string.onboard_sdk_btn_cancel) { _, _ -> onCancelAction() }
            .setCancelable(false)
            .show()
    }

    /** After the consent dialog's done button: the dialog is no longer pending. */
    private fun resetVoiceConsent() {
        // Clears both pending consent flags. Callers pick what else to reset around it.
        isConsentDialogShown = false
        consentPending = false
    }

    /** Before a consent retry: dismisses the dialog and hides the failed result row. */
    private fun resetVoiceConsentState() {
        // The dialog is dismissed and the result row hidden before the pending flags are cleared.
        setVoiceConsentDialogVisible(false)
        setTapToAnswerResultVisible(false)
        resetVoiceConsent()
    }

    /** Each new question, the last one too, starts with the tap-to-answer button in its idle look. */
    private fun updateQuestionState(fragment: VideoRecordingFragmentB, isLastQuestion: Boolean) {
        // The tap-to-answer layout must show again, and the busy flag must be false, so the next
        // tap starts a new answer. The button goes back to "tap to answer" with no icon, and
        // isLastQuestion is not used.
        fragment.isTapToAnswerBusy = false
        fragment.setTapToAnswerLayoutVisible(true)
        fragment.updateTapToAnswerButton(
            R.string.onboard_sdk_video_selfie_tap_to_answer,
            R.drawable.onboard_sdk_btn_secondary,
            R.color.onboard_sdk_text_colors_button_secondary,
            0
        )
    }

}
