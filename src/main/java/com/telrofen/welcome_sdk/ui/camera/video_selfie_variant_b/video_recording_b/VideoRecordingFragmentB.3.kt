package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.guard.runtime.IndexHolder
import com.guard.runtime.reflect.ReflectionHelper
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.isOverlapping
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityVideoSelfieBBinding
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBBinding
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.VideoSelfieActivityB
import com.telrofen.welcome_sdk.ui.permissions.AudioPermissionMandatoryDialog
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import java.lang.reflect.Method
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import recordsession.RecordSession

class VideoRecordingFragmentB : CameraFragment(), VideoRecordingContractB.View,
    VoiceConsentDialogListener, PermissionsMandatoryContract.View {

    @Inject
    lateinit var presenter: VideoRecordingPresenterB

    /**
     * Both runnables must be assigned before clearCallbacks runs. Reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    private lateinit var hideRunnable: Runnable
    private lateinit var showRunnable: Runnable
    private var isHandlerPending: Boolean = false

    private var showOverlay: Boolean = true
    private var showHole: Boolean = true

    private var selfieMode: VideoSelfie.SelfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH

    private val recordSession = RecordSession()

    private var progressListener: VideoSelfieProgressListener? = null

    private var isTapEnabled: Boolean = true

    private var pendingCallback: Runnable? = null

    private var isPaused: Boolean = false

    private var recordingActive: Boolean = false

    private var recordingLimit = 300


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
        // The listener is registered only when the host is a VideoSelfieActivityB with a bound
        // cancel view. Otherwise bottomAlignedLayout keeps its current margin.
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
                        // A global layout listener is used because the cancel view's height is 0
                        // until it has been measured. Reading it here directly would give no
                        // margin.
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
                                // The listener removes itself after the first pass that finds the
                                // cancel view, so the margin is set only once. If the activity or
                                // its binding is gone, the listener stays registered and runs
                                // again on the next layout.
                                if (view != null) {
                                    val observer = view.viewTreeObserver
                                    if (observer != null) {
                                        layoutListenerSeed = (layoutListenerState + 17) % 128
                                        observer.removeOnGlobalLayoutListener(this)
                                    }
                                }
                                // The bottom margin equals the cancel view's measured height, for
                                // example 144 px. When the view can't be reached it falls back to
                                // 0, which removes any earlier margin.
                                val height = if (view != null) view.height.toFloat() else noHeight.toFloat()
                                this@VideoRecordingFragmentB.binding.bottomAlignedLayout.setMarginBottom(height)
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

    private fun getIdTypeView(type: IdScan.IdType): View {
        val i = lastSequenceState + 37
        sequenceState = i % 128
        if (i % 2 != 0) {
            val mapped = WhenMappings.idTypeMapping[type.ordinal]
            throw NullPointerException()
        }
        // The idTypeMapping table maps the enum ordinal to a branch number. Any value other than 1
        // or 2, including an IdType missing from the table, ends in NoWhenBranchMatchedException.
        return when (WhenMappings.idTypeMapping[type.ordinal]) {
            1 -> {
                val primaryImage: ImageView = binding.primaryIdImage
                primaryImage
            }

            2 -> {
                val view: ImageView = binding.secondaryIdImage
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

    private fun onBindingViewReady(binding: OnboardSdkFragmentVideoRecordingBBinding, view: View) {
        dispatchCall(arrayOf<Any?>(this, binding, view), -95091825, 95091836, System.identityHashCode(this))
    }

    private fun stopHandlers() {
        dispatchCall(arrayOf<Any?>(this), -1548788963, 1548788970, System.identityHashCode(this))
    }

    private fun applyTapStroke() {
        val i = lastSequenceState + 109
        sequenceState = i % 128
        if (i % 2 != 0) {
            applyStroke(
                resources.getDimension(R.dimen.onboard_sdk_video_selfie_b_tap_to_answer_layout_stroke)
                    .toInt(),
                ContextCompat.getColor(context!!, R.color.onboard_sdk_colorPrimary),
            )
            throw NullPointerException()
        }
        // The dimension is a Float in pixels and toInt() truncates it, so 2.75 px becomes a 2 px
        // stroke. context!! throws if the fragment is detached.
        applyStroke(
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
     * Removes both pending runnables before clearing the flag, so isHandlerPending is false only
     * once no hide or show callback can still fire.
     */
    private fun clearCallbacks() {
        sequenceState = (lastSequenceState + 77) % 128
        binding.run {
            hideHandlerView.removeCallbacks(hideRunnable)
            showHandlerView.removeCallbacks(showRunnable)
        }
        isHandlerPending = false
        lastSequenceState = (sequenceState + 23) % 128
    }

    companion object {
        private val encodedBytes: ByteArray? = null
        private var encodedChars: CharArray? = null
        private var decodeKey: Long = 0
        private var decodeStateA: Int = 0
        private var decodeStateB: Int = 0
        /**
         * Shared by every instance because they live in the companion object. Each update takes
         * the result % 128, so the values stay in 0..127.
         */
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
         * Runs in two passes. The first pass fills a LongArray through reflective calls, and the
         * second pass narrows each Long to a Char. The result goes in out[0] because the function
         * returns nothing.
         */
        private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            val cursor = IndexHolder()
            val values = LongArray(length)
            cursor.index = 0
            // cursor.index is never incremented here. Only the reflective call at 299, which gets
            // the cursor as both arguments, moves it, so the loop ends only if that call advances
            // it.
            while (cursor.index < length) {
                val position = cursor.index
                decodeStateA = (decodeStateB + 111) % 128
                val encoded = encodedChars!![offset + position]
                val cache = ReflectionHelper.methodCache
                val decoded: Long
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Resolved methods are stored in ReflectionHelper.methodCache under fixed int
                    // keys. Class loading and name lookup therefore happen only on the first call
                    // for each key.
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
                    decoded = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps InvocationTargetException, so callers see the
                    // exception thrown inside the invoked method, not the reflection wrapper.
                    throw e.cause ?: e
                }
                val index = cursor.index.toLong()
                val keyValue = decodeKey
                val mixed: Long
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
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
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                decodeStateB = (decodeStateA + 45) % 128
                // toInt().toChar() keeps only the low 16 bits of each Long, so anything above
                // 0xFFFF wraps around.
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
            out[0] = String(chars)
        }

        /**
         * Moves the view to an absolute translationX over 250 ms, using the default interpolator.
         * The target is a position, not an offset from the current one.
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

                // Animator calls onAnimationEnd after a cancel as well, so a cancelled slide-out
                // still hides the view when hideOnEnd is set.
                override fun onAnimationEnd(animation: Animator) {
                    outListenerSeed = (outListenerState + 21) % 128
                    if (hideOnEnd) {
                        val i = outListenerState + 99
                        outListenerSeed = i % 128
                        val i1 = i % 2
                        // INVISIBLE keeps the view's layout space, so siblings don't shift when it
                        // slides out.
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

        private fun animateTranslationIn(
            view: View,
            translationX: Float,
            visibleAtStart: Boolean,
        ): ObjectAnimator {
            val translationXAnimation = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, translationX)
            // Uses the same 250 ms as the slide-out so paired in and out animations finish
            // together. The accelerate-decelerate curve eases both ends of the motion.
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
                    // Made visible at start, not at end, so the view is seen sliding in rather
                    // than appearing at its final spot.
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
         * Builds length * 4 + 1 bytes. The first byte is 101 - step * 3, and each later byte adds
         * the next table byte, starting at table index seed * 2 + 4. Every caller here passes
         * length 0, so the loop stores one byte and returns before reading the table. That byte is
         * 101 for step 0 and 98 for step 1.
         */
        private fun decodeMethodName(seed: Short, step: Byte, length: Int, out: Array<Any?>) {
            val table = encodedBytes
            var source = seed * 2 + 4
            val end = length * 4
            var value = 101 - step * 3
            val result = ByteArray(end + 1)
            var index: Int
            // When the table is null, value gets end added to it. With length 0, end is 0, so
            // value is unchanged.
            if (table == null) {
                index = 0
                source++
                value = end + value
            } else {
                index = 0
            }
            while (true) {
                // The Int is narrowed to a Byte here, so a running sum above 127 wraps to a
                // negative byte. The conversion below maps it back to 128..255.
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

        private fun setViewVisible(view: View, visible: Boolean) {
            lastSequenceState = (sequenceState + 109) % 128
            // A GONE view is left as it is, so this never brings back a view another path removed
            // from layout. Otherwise visible maps to VISIBLE and false to INVISIBLE, never to
            // GONE.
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

        private fun hideIfOverlapping(view1: View, view2: View) {
            sequenceState = (lastSequenceState + 75) % 128
            // Only view2 is hidden, and nothing here shows it again when the overlap goes away.
            if (view1.isOverlapping(view2)) {
                setViewVisible(view2, false)
            }
            val i = sequenceState + 85
            lastSequenceState = i % 128
            if (i % 2 == 0) {
                val i1 = 14 / 0
            }
        }

        private fun onBoundViewClicked(
            fragment: VideoRecordingFragmentB,
            layout: View,
        ) {
            dispatchCall(arrayOf<Any?>(fragment, layout), -2051539256, 2051539266, System.currentTimeMillis().toInt())
        }

        private fun runPendingCallback(fragment: VideoRecordingFragmentB, layout: View) {
            val i = lastSequenceState + 109
            sequenceState = i % 128
            val runnable = fragment.pendingCallback
            if (i % 2 != 0) {
                val i1 = 21 / 0
            }
            // A null pendingCallback is a no-op. The field isn't cleared after running, so every
            // call runs the same runnable again.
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

        private fun onFragmentAttached(owner: VideoRecordingFragmentB, fm: FragmentManager, frag: Fragment) {
            // Only the audio permission dialog gets this fragment as its listener, so its results
            // reach the PermissionsMandatoryContract.View methods here. Other attached fragments
            // are ignored.
            if (frag is AudioPermissionMandatoryDialog) {
                lastSequenceState = (sequenceState + 61) % 128
                frag.setListener(owner)
            }
            val i = lastSequenceState + 115
            sequenceState = i % 128
            if (i % 2 != 0) {
                val i1 = 57 / 0
            }
        }
    }
}
