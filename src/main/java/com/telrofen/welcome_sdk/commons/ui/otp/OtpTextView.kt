/*
 * Shows a one-time code as a row of separate boxes while a single edit text holds the typed value.
 * The edit text, configured from XML attributes, carries the input filters and a watcher; on each
 * change the watcher notifies the listener, copies the characters into the boxes and moves the
 * highlight. `otp()` reads the value back and `setOTP(String)`/`clear()` change it, so every
 * update passes through that same watcher. Attribute reading runs as a fixed chain from each
 * constructor, and `otpLength` must be set before the boxes and filters are built from it. The
 * companion builds the filter's pattern and the error text at run time through reflectively
 * resolved helpers.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.AllCaps
import android.text.InputFilter.LengthFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.R

import java.lang.reflect.Method
import java.util.regex.Pattern

import kotlin.math.sign

class OtpTextView : FrameLayout {
    /**
     * Number of boxes and maximum input length; read from the length attribute with a default of
     * 4, and it must be positive or construction throws.
     */
    private var otpLength = 0
    /**
     * Boxes in display order; box i mirrors character i of the edit text.
     */
    private var itemViews: MutableList<ItemView>? = null
    /**
     * Holds the real value; the boxes only display it.
     */
    private var editText = OTPChildEditText(context)
    /**
     * Optional; when null, edits still update the boxes but nobody is told.
     */
    var otpListener: OTPListener? = null

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initAttributes(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initAttributes(attributeSet)
    }

    private fun initAttributes(attributeSet: AttributeSet?) {
        // Every constructor ends here; the array is recycled only after `readLengthAttribute` and
        // `applyAttributes` have finished reading it.
        val theArray = context.obtainStyledAttributes(attributeSet, R.styleable.onboard_sdk_OtpTextView)
        readLengthAttribute(theArray, attributeSet)
        theArray.recycle()
    }

    private fun readLengthAttribute(theArray: TypedArray, attributeSet: AttributeSet?) {
        otpLength = theArray.getInt(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_length, 4)
        applyAttributes(theArray, attributeSet)
    }

    private fun applyAttributes(theArray: TypedArray, attributeSet: AttributeSet?) {
        itemViews = ArrayList<ItemView>()
        if (otpLength > 0) {
            val otp = theArray.getString(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp)
            val width = theArray.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_width, Utils.dpToPx(context, 48).toFloat()).toInt()
            val height = theArray.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_height, Utils.dpToPx(context, 48).toFloat()).toInt()
            // -1dp is a sentinel: any positive `box_margin` overrides all four per-side margins,
            // otherwise each side falls back to its own attribute or 4dp.
            val margin = theArray.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin, Utils.dpToPx(context, -1).toFloat()).toInt()
            val marginLeft = theArray.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_left, Utils.dpToPx(context, 4).toFloat()).toInt()
            val marginRight = theArray.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_right, Utils.dpToPx(context, 4).toFloat()).toInt()
            val marginTop = theArray.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_top, Utils.dpToPx(context, 4).toFloat()).toInt()
            val marginBottom = theArray.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_bottom, Utils.dpToPx(context, 4).toFloat()).toInt()
            val boxParameters = LinearLayout.LayoutParams(width, height)
            // Example: `box_margin` of 8dp gives every box 8dp on all sides, ignoring the per-side
            // values.
            if (margin > 0) {
                boxParameters.setMargins(margin, margin, margin, margin)
            } else {
                boxParameters.setMargins(marginLeft, marginTop, marginRight, marginBottom)
            }
            // -1 and -2 are `MATCH_PARENT` and `WRAP_CONTENT`.
            val editTextParameters = LinearLayout.LayoutParams(-1, -2)
            editTextParameters.gravity = Gravity.CENTER
            // Filter order matters: the pattern filter runs first, then the length cap at
            // `otpLength`, then upper-casing.
            editText.filters = arrayOf(createInputFilter(), LengthFilter(otpLength), AllCaps())
            addWatcher(editText)
            // The edit text is added to the frame before the box row, so the row is drawn on top
            // of it.
            addView(editText, editTextParameters)
            val linearLayoutParams = LinearLayout.LayoutParams(-1, -2)
            val editTextLinearLayout = LinearLayout(context)
            addView(editTextLinearLayout, linearLayoutParams)
            for (index in 0 until otpLength) {
                val itemView = ItemView(context, attributeSet)
                // Boxes start unhighlighted; `updateViewStates` sets the real states once text is
                // applied.
                itemView.setViewState(0)
                editTextLinearLayout.addView(itemView, index, boxParameters)
                itemViews?.add(itemView)
            }
            // A `String` argument selects the overload that writes to the edit text, so the
            // watcher fills the boxes and states the same way typing would.
            if (otp != null) {
                setOTP(otp)
                return
            }
            setOTP("")
            return
        }
        throw IllegalStateException(
            decode(
                false,
                34 - TextUtils.lastIndexOf("", '0', 0),
                SystemClock.uptimeMillis().sign + 40,
                214 - TextUtils.lastIndexOf("", '0'),
                ""
            ).intern()
        )
    }

    fun requestInputFocus() {
        editText.requestFocus()
    }

    /**
     * The edit text, not the boxes, is the value returned.
     */
    fun otp(): String {
        return editText.text.toString()
    }

    fun setImeOptions(imeOptions: Int) {
        editText.setImeOptions(imeOptions)
    }

    /**
     * Only repaints boxes: positions beyond the text length are blanked, and characters beyond the
     * box count are ignored. Called from the watcher with the edit text's current content.
     */
    fun setOTP(otp: CharSequence) {
        itemViews?.let {
            for (i in it.indices) {
                if (i < otp.length) {
                    it[i].setText(otp[i].toString())
                } else {
                    it[i].setText("")
                }
            }
        }
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(onEditorActionListener)
    }

    /**
     * Registering on both the container and the edit text lets touches on either reach the same
     * listener.
     */
    override fun setOnTouchListener(onTouchListener: OnTouchListener) {
        super.setOnTouchListener(onTouchListener)
        editText.setOnTouchListener(onTouchListener)
    }

    private fun addWatcher(editText: OTPChildEditText?) {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, after: Int) {}

            // The listener hears about every change first; completion fires only when the length
            // equals `otpLength`, which the length filter keeps as the maximum.
            override fun onTextChanged(otp: CharSequence, start: Int, before: Int, count: Int) {
                otpListener?.let {
                    it.onInteractionListener()
                    if (otp.length == otpLength) {
                        it.onOTPComplete(otp.toString())
                    }
                }
                setOTP(otp)
                updateViewStates(otp.length)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * Highlights the box where the next character goes. Example with 4 boxes: length 2 lights box
     * 2; length 4 matches no index, so all turn off before the check below lights box 3.
     */
    private fun updateViewStates(length: Int) {
        itemViews?.let {
            for (i in it.indices) {
                if (i == length) {
                    it[i].setViewState(1)
                } else {
                    it[i].setViewState(0)
                }
            }
            // When every box is filled, keep the last one highlighted.
            if (length == it.size) {
                it[it.size - 1].setViewState(1)
            }
        }
    }

    /**
     * Changing the edit text triggers the watcher, which then updates the boxes, the states and
     * the listener.
     */
    fun setOTP(otp: String) {
        editText.setText(otp)
    }

    fun clear() {
        // Clearing goes through the watcher too, so the boxes empty and box 0 is highlighted.
        editText.text?.clear()
    }

    companion object {
        /**
         * Passed as the second int argument to the reflective transform in `decode`.
         */
        private val decodeKey: Int = -778713823
        /**
         * Read by `methodName`, which steps through it starting just past a computed position.
         */
        private val methodNameTable: ByteArray = ByteArray(0)

        // Only lets through characters that match the decoded pattern.
        private fun createInputFilter(): InputFilter =
            InputFilter { source, start, end, _, _, _ ->
                for (index in start until end) {
                    // The pattern is decoded and compiled again for every character checked.
                    val pattern = decode(
                        true,
                        29 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        64 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                        AndroidCharacter.getMirror('0').code + 159,
                        ""
                    )
                    if (!Pattern.compile(pattern.intern()).matcher(source[index].toString()).matches()) {
                        // Returning an empty string drops the whole inserted chunk if any one
                        // character fails.
                        return@InputFilter ""
                    }
                }
                // Null tells the framework to keep the source unchanged.
                null
            }

        // Builds the name of a reflectively called helper method from the table.
        private fun methodName(first: Int, second: Int, third: Int): String {
            // Produces `third * 2 + 1` bytes: the first is `101 - second * 3`, and each later byte
            // is the previous one minus the next table entry, read from index `4 - first * 4`
            // onward.
            val length = third * 2
            val table = methodNameTable
            var value = 101 - second * 3
            var position = 3 - first * 4
            val bytes = ByteArray(length + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == length) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                index++
                value = -table[position] + value
            }
        }

        // Decodes a protected string: shifts each character, transforms it through a
        // reflectively loaded helper, then optionally rotates and reverses the result.
        private fun decode(reverse: Boolean, offset: Int, length: Int, base: Int, s: String?): String {
            // Builds a string of exactly `length` characters; `s` must hold at least `length`
            // characters, since each position reads `chars[position]`.
            val chars = s?.toCharArray()
            val cursor = CharCursor()
            var result = CharArray(length)
            cursor.index = 0
            // Nothing in this loop changes `cursor.index` except the reflective advance call, so
            // the loop relies on that call to move it forward.
            while (cursor.index < length) {
                val position = cursor.index
                cursor.current = chars!![position]
                // Each source character is first shifted up by `base`, then replaced by the
                // transform's result below.
                val shifted = (base + cursor.current.code).toChar()
                result[position] = shifted
                val cache = CommonConfigBuilder.methodCache
                try {
                    // Resolved methods are stored in the shared `methodCache` under fixed keys, so
                    // the class lookup runs once per key and later calls reuse it.
                    var transform = cache[597457832]
                    if (transform == null) {
                        val helper = CommonConfigBuilder.resolveClass(
                            46 - SystemClock.uptimeMillis().sign,
                            (9460 - (Process.myTid() shr 22)).toChar(),
                            View.combineMeasuredStates(0, 0) + 2397
                        ) as Class<*>
                        transform = helper.getMethod(methodName(0, 1, 0), Integer.TYPE, Integer.TYPE)
                        cache[597457832] = transform
                    }
                    result[position] = (transform as Method).invoke(null, shifted.code, decodeKey) as Char
                } catch (e: Throwable) {
                    // Reflective invocation wraps failures, so the underlying cause is rethrown
                    // when present.
                    throw e.cause ?: e
                }
                try {
                    var advance = cache[182075930]
                    if (advance == null) {
                        val helper = CommonConfigBuilder.resolveClass(
                            49 - SystemClock.elapsedRealtimeNanos().sign,
                            Color.argb(0, 0, 0, 0).toChar(),
                            2532 - TextUtils.indexOf("", "")
                        ) as Class<*>
                        advance = helper.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[182075930] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Rotates left by `offset`: for "ABCDE" with offset 2, "CDE" moves to the front and
            // "AB" to the end, giving "CDEAB".
            if (offset > 0) {
                cursor.offset = offset
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.offset, cursor.offset)
                System.arraycopy(copy, cursor.offset, result, 0, length - cursor.offset)
            }

            // Reversal runs after the rotation, so "CDEAB" would become "BAEDC"; the cursor again
            // relies on the reflective call to advance.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val position = cursor.index
                    reversed[position] = result[length - position - 1]
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var advance = cache[182075930]
                        if (advance == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val helper = CommonConfigBuilder.resolveClass(
                                48 - TextUtils.indexOf("", "", 0),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                2532 - View.resolveSizeAndState(0, 0, 0)
                            ) as Class<*>
                            advance = helper.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[182075930] = advance
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }

            return String(result)
        }
    }
}
