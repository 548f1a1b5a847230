/*
 * A single box of a one-time-code input: a FrameLayout with a centred TextView for the character
 * and, optionally, a thin bar pinned to the bottom. All styling is read once from the
 * onboard_sdk_OtpTextView attributes during construction and kept in fields. After that, setText
 * shows or masks the character and setViewState swaps the box background and bar colour. If the
 * font cannot be loaded, the log message is built at run time by decryptString. That method calls
 * two methods found through CommonConfigBuilder.resolveClass and kept in the shared
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.R

import java.lang.reflect.Method

import timber.log.Timber

/**
 * Each constructor goes through initAttributes, so every field is set before setText or
 * setViewState can be called.
 */
internal class ItemView : FrameLayout {
    /**
     * Created in readStyleAttributes; barView is created only when the bar is enabled and
     * otherwise stays null.
     */
    private var otpText: TextView? = null
    private var barView: View? = null
    /**
     * Background drawable resource ids for each state; any of them not given in XML falls back to
     * the common box background.
     */
    private var inactiveBackground = 0
    private var activeBackground = 0
    private var errorBackground = 0
    private var successBackground = 0
    /**
     * Bar colours for each state, applied only while barView exists.
     */
    private var inactiveColor = 0
    private var activeColor = 0
    private var errorColor = 0
    private var successColor = 0
    private var hideOtp = false
    /**
     * Drawable shown behind the empty text while hideOtp is on and a character is present.
     */
    private var hideDrawable = 0
    /**
     * Holds the resolved colour value of transparent, not a resource id.
     */
    private var transparentBackground = 0

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initAttributes(attrs)
    }

    /**
     * A null AttributeSet yields a TypedArray that answers every lookup with its default. The
     * array is recycled right after reading, so it must not be kept.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        val onboard_sdk_attr = R.styleable.onboard_sdk_OtpTextView
        val a = context.obtainStyledAttributes(attrs, onboard_sdk_attr)
        readStyleAttributes(a)
        a.recycle()
    }

    private fun readStyleAttributes(a: TypedArray) {
        // default
        val sizeDefault = Utils.toPixels(context, 2f).toFloat()
        val textSizeDefault = Utils.toPixels(context, 24f).toFloat()
        val textColor = a.getColor(
            R.styleable.onboard_sdk_OtpTextView_android_textColor,
            ResourcesCompat.getColor(context.resources, android.R.color.black, null)
        )
        var size =
            a.getDimension(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_height,
                sizeDefault
            )
        val marginDefault = Utils.dpToPx(
            context,
            0
        ).toFloat()
        var margin =
            a.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin, marginDefault)
        // The per-side defaults are raw pixel values, because getDimension returns pixels and does
        // not scale its fallback.
        var marginBottom =
            a.getDimension(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_bottom,
                2f
            )
        var marginRight =
            a.getDimension(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_right,
                2f
            )
        val marginLeft =
            a.getDimension(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_left,
                2f
            )
        var marginTop =
            a.getDimension(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_top,
                2f
            )
        // With hideOtp set, setText never shows the character and only swaps the text view
        // background.
        hideOtp = a.getBoolean(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_hide_otp, false)
        hideDrawable =
            a.getResourceId(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_hide_otp_drawable,
                R.drawable.onboard_sdk_bg_otp
            )
        transparentBackground = ResourcesCompat.getColor(
            context.resources,
            android.R.color.transparent,
            null
        )
        val enabled = a.getBoolean(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_enabled, false)
        val textSize =
            a.getDimension(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_text_size,
                textSizeDefault
            )
        val backgroundRes = a.getResourceId(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background,
            ResourcesCompat.getColor(context.resources, android.R.color.transparent, null)
        )
        activeBackground = a.getResourceId(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_active,
            backgroundRes
        )
        inactiveBackground = a.getResourceId(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_inactive,
            backgroundRes
        )
        successBackground = a.getResourceId(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_success,
            backgroundRes
        )
        errorBackground = a.getResourceId(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_error,
            backgroundRes
        )
        activeColor = a.getColor(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_active_color,
            ResourcesCompat.getColor(context.resources, android.R.color.black, null)
        )
        inactiveColor = a.getColor(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_inactive_color,
            ResourcesCompat.getColor(context.resources, R.color.onboard_sdk_IconColorDisabled, null)
        )
        errorColor = a.getColor(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_error_color,
            ResourcesCompat.getColor(context.resources, R.color.onboard_sdk_state_destructive, null)
        )
        successColor = a.getColor(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_success_color,
            ResourcesCompat.getColor(context.resources, android.R.color.black, null)
        )
        // The box starts on the common background until setViewState picks a state-specific one.
        setBackgroundResource(backgroundRes)
        val otpLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        otpLayoutParams.gravity = Gravity.CENTER
        otpText = TextView(context)
        otpText?.gravity = Gravity.CENTER

        // A missing font resource only leaves the default typeface; the error is logged and
        // construction continues.
        try {
            val myFont = ResourcesCompat.getFont(context, R.font.onboard_sdk_InputSpecial_FontFamily)
            otpText?.typeface = myFont
        } catch (e: Resources.NotFoundException) {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val decrypted = arrayOfNulls<Any>(1)
            // All arguments are computed at run time, and the decoded message is written into
            // decrypted[0] before Timber reads it.
            decryptString(
                false,
                18 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                -16777190 - Color.rgb(0, 0, 0),
                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 264,
                "",
                decrypted
            )
            Timber.e(e, (decrypted[0] as String).intern())
        }

        otpText?.let {
            it.setTextColor(textColor)
        }
        otpText?.let {
            // Pixel units are used because getDimension has already converted the size to pixels.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        // The text view is added before the bar, so a FrameLayout draws the bar over the text
        // where they overlap.
        addView(otpText, otpLayoutParams)

        if (enabled) {
            // The bar is as wide as the box; its height is the bar_height dimension truncated to
            // whole pixels.
            val barParams = LayoutParams(LayoutParams.MATCH_PARENT, size.toInt())
            barParams.gravity = Gravity.BOTTOM

            // A non-zero common margin overrides the individual margins
            if (margin == 0f) {
                margin = marginLeft
            } else {
                marginTop = margin
                marginBottom = margin
                marginRight = margin
            }

            // The margins are truncated to whole pixels, so 2.7 becomes 2.
            barParams.leftMargin = margin.toInt()
            barParams.rightMargin = marginRight.toInt()
            barParams.bottomMargin = marginBottom.toInt()
            barParams.topMargin = marginTop.toInt()

            barView = View(context)
            addView(barView, barParams)
        }
    }

    /**
     * When masking, any non-empty text shows hideDrawable and an empty string resets the
     * background. The characters themselves are never stored in the TextView.
     */
    fun setText(text: String) {
        if (!hideOtp) {
            otpText?.text = text
        } else {
            otpText?.text = ""
            if (text != "") {
                otpText?.setBackgroundResource(hideDrawable)
            } else {
                otpText?.setBackgroundResource(transparentBackground)
            }
        }
    }

    /**
     * An int that matches none of the four codes changes nothing. Without a bar, only the box
     * background changes.
     */
    fun setViewState(state: Int) {
        when (state) {
            ErrorState -> {
                barView?.let { it.setBackgroundColor(errorColor) }
                setBackgroundResource(errorBackground)
            }
            InactiveState -> {
                barView?.let {
                    it.setBackgroundColor(inactiveColor)
                }
                setBackgroundResource(inactiveBackground)
            }
            ActiveState -> {
                barView?.let {
                    it.setBackgroundColor(activeColor)
                }
                setBackgroundResource(activeBackground)
            }
            SuccessState -> {
                barView?.let { it.setBackgroundColor(successColor) }

                setBackgroundResource(successBackground)
            }
        }
    }

    companion object {
        /**
         * State codes taken by setViewState: -1 error, 0 inactive, 1 active, 2 success.
         */
        private const val ErrorState = -1
        private const val InactiveState = 0
        private const val ActiveState = 1
        private const val SuccessState = 2

        /**
         * Passed as the second int argument to the transform method on every character.
         */
        private const val CIPHER_KEY = -778713611

        /**
         * Byte source read by methodName for every character after the first.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()

        // Builds the name of a reflectively resolved method from methodNameBytes
        private fun methodName(b1: Byte, i: Int, b2: Byte): String {
            // The output holds 1 - 2*i bytes. With i = 0, the array holds one byte and the loop
            // returns after the first write without reading source. Otherwise each later byte is
            // the previous value plus the next source byte.
            var value = 101 - b2 * 3
            var position = b1 * 2 + 4
            val source = methodNameBytes
            val doubled = i * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            val count: Int
            // count is 0 on both paths; a null source only adjusts the starting value and read
            // position.
            if (source == null) {
                count = 0
                value += last
                position++
            } else {
                count = 0
            }
            var current = count
            while (true) {
                out[current] = value.toByte()
                if (current == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Read only when more than one byte is produced; position advances once per byte
                // read.
                val next = source!![position]
                current++
                value += next
                position++
            }
        }

        // Decodes an encoded string literal and stores the result in out[0]
        private fun decryptString(
            reverse: Boolean,
            rotation: Int,
            length: Int,
            offset: Int,
            encrypted: String?,
            out: Array<Any?>
        ) {
            // For each of the first length characters, the code adds offset, replaces the result
            // with the cached transform applied to it and CIPHER_KEY, then calls the advance
            // method on state. An optional rotation and reversal follow.
            val source = encrypted?.toCharArray()
            val state = CipherState()
            // encrypted is indexed up to length - 1, so it must hold at least length characters.
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = source!![index]
                val shifted = (offset + state.current.code).toChar()
                result[index] = shifted
                // Shared cache keyed by fixed ints, so each method is resolved at most once per
                // key and reused by later calls.
                val methodCache = CommonConfigBuilder.methodCache
                val decoded = try {
                    var transform = methodCache[597457832]
                    if (transform == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        // The class is located through CommonConfigBuilder.resolveClass with
                        // arguments computed at run time, then its two-int method is looked up by
                        // name.
                        val transformClass = CommonConfigBuilder.resolveClass(
                            View.combineMeasuredStates(0, 0) + 45,
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 9460).toChar(),
                            2398 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        ) as Class<*>
                        transform = transformClass.getMethod(
                            methodName(0, 0, 1),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache[597457832] = transform
                    }
                    (transform as Method).invoke(null, shifted.code, CIPHER_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // lets the underlying exception reach the caller.
                    throw e.cause ?: e
                }
                result[index] = decoded
                try {
                    // Only this call can move state.index, so the loop ends only if the advance
                    // method increases it.
                    var advance = methodCache[182075930]
                    if (advance == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val advanceClass = CommonConfigBuilder.resolveClass(
                            48 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            TextUtils.indexOf("", "", 0) + 2532
                        ) as Class<*>
                        advance = advanceClass.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache[182075930] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation by rotation places. For length 5 and rotation 2, "abcde" becomes
            // "cdeab": copy[0..1] goes to the tail and copy[2..4] to the front. rotation must not
            // exceed length.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal builds a new array back to front, again relying on the advance method to
            // step state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = result[length - index - 1]
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var advance = methodCache[182075930]
                        if (advance == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val advanceClass = CommonConfigBuilder.resolveClass(
                                48 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                2532 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            ) as Class<*>
                            advance = advanceClass.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            methodCache[182075930] = advance
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The caller reads the decoded string from index 0 of out.
            out[0] = String(result)
        }
    }
}
