/*
 * Holds the screen state for a dynamic-forms question whose answer is a country, and implements
 * FormsInputUiState so the shared form code can read the id, question text, answer, input type and
 * validity. Besides the answer, it keeps the search text, the full option list, the filtered
 * subset and whether the picker is open; updates are meant to go through copy(). The companion
 * object builds test-only preview data whose strings come from two private decoders. Both decoders
 * call static methods found by reflection, and those methods are cached in
 * CommonConfigBuilder.methodCache under fixed integer keys.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.RestrictTo

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ShiftCipherState
import com.telrofen.welcome_sdk.StreamCipherState
import com.telrofen.welcome_sdk.modules.DynamicForms

import java.lang.reflect.Method

import kotlin.math.sign

/**
 * filteredOptions defaults to allOptions only when the object is first built; copy(allOptions = x)
 * keeps the previous filteredOptions, so callers changing the list must pass both.
 */
data class FormsCountrySelectorUiState(
    override val id: String,
    override val questionText: String,
    override val answer: CountryUiState? = null,
    override val formInputType: DynamicForms.InputType,
    override val isValid: Boolean = true,
    val searchedText: String = "",
    val allOptions: List<CountryUiState>,
    val filteredOptions: List<CountryUiState> = allOptions,
    val showCountryPicker: Boolean = false,
) : FormsInputUiState {

    /**
     * Only null versus non-null matters here; an answer that is present but marked invalid still
     * counts as answered.
     */
    override fun hasAnswer(): Boolean {
        return answer != null
    }

    companion object {
        /**
         * Starts empty and is only read by decodeMethodName when its count argument makes the loop
         * run, or by an explicit index as in decodeString.
         */
        private var nameBytes = byteArrayOf()
        /**
         * The three STREAM_KEY constants are stored masked; decodeString XORs each with KEY_MASK
         * before folding them into every output character.
         */
        private const val STREAM_KEY_LONG = 511938525115858010L
        private const val STREAM_KEY_INT = -555293623
        private const val STREAM_KEY_CHAR = '\ue449'
        /**
         * Passed as the second argument to the reflective per-character transform in
         * decodeShiftedString.
         */
        private const val SHIFT_KEY = -778713662
        /**
         * The unsigned literal is reinterpreted bit for bit as a signed Long, so its top bit
         * becomes the sign bit.
         */
        private val KEY_MASK = 0xa7e7a9e6dee6e449uL.toLong()

        /**
         * Limited to tests by the annotation; it returns a state with isValid true, the picker
         * closed and filteredOptions equal to allOptions.
         */
        @RestrictTo(RestrictTo.Scope.TESTS)
        internal fun previewData(itemSelected: Boolean = false): FormsCountrySelectorUiState {
            val answer: CountryUiState?
            val searchedText: String
            // With a selection, searchedText mirrors the chosen country's name, as the field would
            // show after picking; without one, both answer and search text are empty.
            if (itemSelected) {
                // Each string argument is computed at run time by one of the two decoders rather
                // than written as a literal.
                val name = decodeString(
                    "", (Process.myTid() shr 22) + 1888208651, KeyEvent.normalizeMetaState(0).toChar(), "", ""
                )
                val flagEmoji = decodeShiftedString(
                    SystemClock.elapsedRealtimeNanos().sign + 56238,
                    signum(ViewConfiguration.getScrollFriction().toDouble()) + 2,
                    true,
                    4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    ""
                )
                val code = decodeShiftedString(
                    View.MeasureSpec.getMode(0) + 228,
                    ViewConfiguration.getZoomControlsTimeout().sign,
                    false,
                    2 - Gravity.getAbsoluteGravity(0, 0),
                    ""
                )
                answer = CountryUiState(name, flagEmoji, code)
                // Taken from the constructed CountryUiState so the search text and the answer name
                // can't drift apart.
                searchedText = answer.name
            } else {
                answer = null
                searchedText = ""
            }
            // Seven countries are built, each from a decoded name, flag emoji and code in that
            // order.
            val allOptions = listOf(
                CountryUiState(
                    decodeShiftedString(
                        Color.argb(0, 0, 0, 0) + 257,
                        4 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        true,
                        9 - KeyEvent.getDeadChar(0, 0),
                        ""
                    ),
                    decodeShiftedString(
                        56240 - Color.green(0),
                        4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        false,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 4,
                        ""
                    ),
                    decodeString(
                        "",
                        ViewConfiguration.getMaximumFlingVelocity() shr 16,
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 43280).toChar(),
                        "",
                        ""
                    )
                ),
                CountryUiState(
                    decodeString(
                        "",
                        1888208650 - MotionEvent.axisFromString(""),
                        (-1 - Process.getGidForName("")).toChar(),
                        "",
                        ""
                    ),
                    decodeShiftedString(
                        TextUtils.indexOf("", '0', 0) + 56240,
                        3 - Color.blue(0),
                        true,
                        (ViewConfiguration.getTapTimeout() shr 16) + 4,
                        ""
                    ),
                    decodeShiftedString(
                        228 - (Process.myTid() shr 22),
                        1 - (ViewConfiguration.getTapTimeout() shr 16),
                        false,
                        Color.blue(0) + 2,
                        ""
                    )
                ),
                CountryUiState(
                    decodeShiftedString(
                        255 - View.MeasureSpec.getMode(0),
                        7 - TextUtils.lastIndexOf("", '0', 0, 0),
                        true,
                        10 - (KeyEvent.getMaxKeyCode() shr 16),
                        ""
                    ),
                    decodeShiftedString(
                        signum(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 56241,
                        2 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        true,
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 4,
                        ""
                    ),
                    decodeShiftedString(
                        231 - signum(AudioTrack.getMinVolume().toDouble()),
                        1 - (ViewConfiguration.getTouchSlop() shr 8),
                        true,
                        KeyEvent.normalizeMetaState(0) + 2,
                        ""
                    )
                ),
                CountryUiState(
                    decodeShiftedString(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 251,
                        KeyEvent.normalizeMetaState(0) + 6,
                        true,
                        Color.green(0) + 7,
                        ""
                    ),
                    decodeString(
                        "",
                        ViewConfiguration.getKeyRepeatTimeout() shr 16,
                        (39200 - Color.blue(0)).toChar(),
                        "",
                        ""
                    ),
                    decodeShiftedString(
                        TextUtils.indexOf("", "", 0) + 228,
                        2 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        true,
                        2 - Color.blue(0),
                        ""
                    )
                ),
                CountryUiState(
                    decodeString(
                        "",
                        -358412189 - TextUtils.getOffsetAfter("", 0),
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        "",
                        ""
                    ),
                    decodeShiftedString(
                        (ViewConfiguration.getTapTimeout() shr 16) + 56237,
                        1 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        false,
                        (ViewConfiguration.getTapTimeout() shr 16) + 4,
                        ""
                    ),
                    decodeShiftedString(
                        223 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        TextUtils.indexOf("", "") + 1,
                        false,
                        Gravity.getAbsoluteGravity(0, 0) + 2,
                        ""
                    )
                ),
                CountryUiState(
                    decodeShiftedString(
                        253 - Process.getGidForName(""),
                        1 - Color.alpha(0),
                        true,
                        TextUtils.lastIndexOf("", '0') + 11,
                        ""
                    ),
                    decodeShiftedString(
                        56236 - Color.alpha(0),
                        4 - ((Process.getThreadPriority(0) + 20) shr 6),
                        false,
                        4 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        ""
                    ),
                    decodeShiftedString(
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 221,
                        1 - ImageFormat.getBitsPerPixel(0),
                        false,
                        Color.argb(0, 0, 0, 0) + 2,
                        ""
                    )
                ),
                CountryUiState(
                    decodeShiftedString(
                        253 - ExpandableListView.getPackedPositionType(0L),
                        Process.getGidForName("") + 4,
                        true,
                        signum(PointF.length(0.0f, 0.0f).toDouble()) + 8,
                        ""
                    ),
                    decodeString(
                        "",
                        ExpandableListView.getPackedPositionForGroup(0).sign,
                        (ImageFormat.getBitsPerPixel(0) + 47481).toChar(),
                        "",
                        ""
                    ),
                    decodeString(
                        "",
                        1 - ViewConfiguration.getZoomControlsTimeout().sign,
                        (48216 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                        "",
                        ""
                    )
                )
            )
            // The id and question text are decoded the same way as the country fields.
            val id = decodeString(
                "",
                Process.myTid() shr 22,
                (9756 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                "",
                ""
            )
            val questionText = decodeString(
                "",
                ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                (1 - Process.getElapsedCpuTime().sign).toChar(),
                "",
                ""
            )
            // Fields left out here take their constructor defaults, so showCountryPicker is false
            // and filteredOptions is the same list as allOptions.
            return FormsCountrySelectorUiState(
                id = id,
                questionText = questionText,
                answer = answer,
                formInputType = DynamicForms.InputType.COUNTRY,
                searchedText = searchedText,
                allOptions = allOptions
            )
        }

        /**
         * Maps any Double to -1, 0 or 1 as an Int. Both 0.0 and -0.0 give 0, because they compare
         * equal. NaN gives -1, because it fails both tests.
         */
        private fun signum(value: Double): Int {
            return if (value > 0.0) 1 else if (value == 0.0) 0 else -1
        }

        // Builds a reflective method name from the seed and the stored name bytes.
        private fun decodeMethodName(seed: Int, start: Int, count: Int): String {
            // The loop ends when position equals this value. With count 0 that value is 0, so only
            // the first byte is written and nameBytes is never read.
            val lastIndex = -(count * 3)
            var source = 4 - start * 2
            var value = seed + 98
            // Room for the seed byte plus one byte per loop step. For example, count -1 gives
            // lastIndex 3 and four bytes.
            val bytes = ByteArray(1 - count * 3)
            var position = 0
            // The first byte comes from the seed alone; each later byte is the running sum plus
            // the next nameBytes entry, cut to 8 bits.
            bytes[position] = value.toByte()
            // The loop reads nameBytes starting at index 4 - start * 2, one entry per step.
            while (position != lastIndex) {
                value += nameBytes[source]
                source++
                position++
                bytes[position] = value.toByte()
            }
            // ISO-8859-1 maps each byte to the char with the same unsigned value, so no byte is
            // dropped or merged.
            return String(bytes, Charsets.ISO_8859_1)
        }

        // Looks up a method once, caches it by key and invokes it, unwrapping the thrown cause.
        private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
            // The try also covers the lookup and the cast, so a lookup failure is rethrown the
            // same way as a failure inside the invoked method.
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[key]
                // The lookup lambda runs only on a cache miss. The shared cache then keeps the
                // Method for every later call with the same key, even from other files.
                if (method == null) {
                    method = lookup()
                    cache[key] = method
                }
                // A null receiver means the cached method is called as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a failure from the called method in an exception whose cause is
                // the real error, so the cause is thrown when present and the original exception
                // otherwise.
                throw e.cause ?: e
            }
        }

        /**
         * Produces one output char per data char. For empty data the loop is skipped, and the
         * result is an empty interned string.
         */
        private fun decodeString(seedText: String, offset: Int, keyMask: Char, keyText: String, data: String): String {
            val dataChars = data.toCharArray()
            val keyChars = keyText.toCharArray()
            val seedChars = seedText.toCharArray()
            val state = StreamCipherState()
            // Working copies are changed as the loop runs, so keyText and seedText themselves are
            // left as they were.
            val key = keyChars.copyOf()
            val seed = seedChars.copyOf()
            // Only key[0] and seed[2] are adjusted up front, by XOR with keyMask and by adding
            // offset.
            key[0] = (key[0].code xor keyMask.code).toChar()
            seed[2] = (seed[2].code + offset).toChar()
            val result = CharArray(dataChars.size)
            state.index = 0
            // Each step calls four reflective methods in a fixed order: the first two return the
            // indices first and second, the third updates state, and the fourth mixes values into
            // a char. Changing the order changes every char after it.
            while (state.index < dataChars.size) {
                val first = invokeCached(-741942535, {
                    (CommonConfigBuilder.resolveClass(
                        AndroidCharacter.getMirror('0').code - 3,
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 4878).toChar(),
                        3303 - Process.getGidForName("")
                    ) as Class<*>).getMethod(decodeMethodName(15, 0, 0), Any::class.java)
                }, state) as Int
                val second = invokeCached(-926250207, {
                    (CommonConfigBuilder.resolveClass(
                        View.getDefaultSize(0, 0) + 79,
                        (12796 - TextUtils.getOffsetAfter("", 0)).toChar(),
                        signum(AudioTrack.getMaxVolume().toDouble()) + 875
                    ) as Class<*>).getMethod(decodeMethodName(14, 0, 0), Any::class.java)
                }, state) as Int
                // State is updated from the key char at index % 4, scaled by 32718, and the seed
                // char at index first; key characters repeat every four positions.
                invokeCached(-1287371856, {
                    (CommonConfigBuilder.resolveClass(
                        77 - KeyEvent.normalizeMetaState(0),
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        Drawable.resolveOpacity(0, 0) + 3799
                    ) as Class<*>).getMethod(
                        "", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                }, state, key[state.index % 4].code * 32718, seed[first].code)
                // The mixed char is written back into seed at index second, so later steps read
                // seed values changed by earlier ones.
                val mixed = invokeCached(-1881309358, {
                    (CommonConfigBuilder.resolveClass(
                        37 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        3468 - View.MeasureSpec.getMode(0)
                    ) as Class<*>).getMethod(
                        decodeMethodName((nameBytes[1] - 1).toByte().toInt(), 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                }, key[second].code * 32718, seed[first].code) as Char
                seed[second] = mixed
                // The output char is built from state.value as stored in key[second], not from the
                // mixed char.
                key[second] = state.value
                val current = key[second]
                val position = state.index
                // The output is the key char XOR the data char XOR the three unmasked constants.
                // The Int constant is cut to its low 32 bits and the Char constant to its low 16
                // bits before joining, and the final toInt().toChar() keeps only the low 16 bits.
                result[position] = (current.code.toLong() xor dataChars[position].code.toLong()
                        xor (STREAM_KEY_LONG xor KEY_MASK)
                        xor (STREAM_KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                        xor (STREAM_KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Index advances by exactly one, so each data position is written once.
                state.index = position + 1
            }
            // intern() returns the pooled instance, so equal decoded strings share one object.
            return String(result).intern()
        }

        /**
         * Output length comes from length, not from data. Each char is shifted by offset and
         * transformed, the array is then rotated left by rotation, and the result is reversed last
         * if reverse is true.
         */
        private fun decodeShiftedString(offset: Int, rotation: Int, reverse: Boolean, length: Int, data: String): String {
            val dataChars = data.toCharArray()
            val state = ShiftCipherState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                state.current = dataChars[position]
                // Adding offset can pass 0xFFFF; toChar() keeps only the low 16 bits.
                chars[position] = (offset + state.current.code).toChar()
                // The shifted char and SHIFT_KEY go through a cached reflective method, and its
                // Char result replaces the shifted value.
                chars[position] = invokeCached(597457832, {
                    (CommonConfigBuilder.resolveClass(
                        signum(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 45,
                        (9460 - signum(CdmaCellLocation.convertQuartSecToDecDegrees(0))).toChar(),
                        Color.argb(0, 0, 0, 0) + 2397
                    ) as Class<*>).getMethod(
                        decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                }, chars[position].code, SHIFT_KEY) as Char
                // The invoked method advances the state's index.
                invokeCached(182075930, {
                    (CommonConfigBuilder.resolveClass(
                        48 - signum(TypedValue.complexToFraction(0, 0.0f, 0.0f).toDouble()),
                        Color.alpha(0).toChar(),
                        2532 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    ) as Class<*>).getMethod(decodeMethodName(3, 0, 0), Any::class.java, Any::class.java)
                }, state, state)
            }
            // Zero or negative rotation leaves the order alone. A positive rotation must not
            // exceed length, or System.arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                state.shift = rotation
                val copied = chars.copyOf()
                // Rotation works from a copy because it writes into chars. For example, ABCDE with
                // rotation 2 becomes CDEAB: the first two chars go to the tail and the rest move
                // to the front.
                System.arraycopy(copied, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copied, state.shift, chars, 0, length - state.shift)
            }
            // Reversal runs after rotation, so CDEAB from the rotation example becomes BAEDC.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    // This loop also depends on the reflective call below to advance state.index;
                    // without that call it would never end.
                    reversed[position] = chars[length - position - 1]
                    invokeCached(182075930, {
                        (CommonConfigBuilder.resolveClass(
                            48 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            2532 - TextUtils.indexOf("", "", 0, 0)
                        ) as Class<*>).getMethod(decodeMethodName(3, 0, 0), Any::class.java, Any::class.java)
                    }, state, state)
                }
                // The reversed array replaces chars, so the returned string reflects the reversal.
                chars = reversed
            }
            // Interned for the same reason as in decodeString.
            return String(chars).intern()
        }
    }

    /**
     * A plain value holder; as a data class, two countries are equal only when name, flag emoji
     * and code all match.
     */
    data class CountryUiState(
        val name: String,
        val flagEmoji: String,
        val code: String
    )
}
