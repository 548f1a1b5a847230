/*
 * Adapts DynamicFormsViewModel.onCountrySelectorItemSelected into a two-argument Kotlin function
 * value, so a caller holding a plain Function2 can pass a field id and a selected country state to
 * the view model bound as receiver. The untyped invoke casts its arguments and calls the typed
 * invoke, which forwards to the view model; because that call returns nothing, the generic form
 * returns Unit. The name and signature given to FunctionReferenceImpl come from decodeText, which
 * maps a character table through static methods found by reflection and cached in
 * CommonConfigBuilder.methodCache, then rotates, reverses and shifts the characters as its key
 * says. The companion's counters are shared by every instance and are advanced on each call.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 matches Function2, and the receiver passed here is kept by the base class; it must be a
 * DynamicFormsViewModel by the time invoke runs, or the cast there throws ClassCastException.
 */
internal class CountrySelectorItemSelectedReference(
    viewModel: Any?,
) : FunctionReferenceImpl(
    2,
    viewModel,
    DynamicFormsViewModel::class.java,
    decodeText("", intArrayOf(), true).intern(),
    decodeText("", intArrayOf(), true).intern(),
    0,
), Function2<Any?, Any?, Any?> {

    /**
     * A null or wrongly typed argument makes the cast throw before the view model is reached,
     * since p1 must be a non-null String and p2 a CountryUiState.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The counter updates only advance shared state kept in 0..127 by the modulo; they never
        // affect the arguments or the result, so from the starting conditionCount of 1 this line
        // stores 82.
        invokeCount = (conditionCount + 81) % 128
        invoke(p1 as String, p2 as FormsCountrySelectorUiState.CountryUiState)
        val result = Unit
        conditionCount = (invokeCount + 75) % 128
        return result
    }

    /**
     * Typed entry point that does no work of its own: all behaviour lives in the view model method
     * it calls on the bound receiver.
     */
    fun invoke(
        fieldId: String,
        countryState: FormsCountrySelectorUiState.CountryUiState,
    ) {
        invokeCount = (conditionCount + 121) % 128
        (receiver as DynamicFormsViewModel).onCountrySelectorItemSelected(fieldId, countryState)
        conditionCount = (invokeCount + 113) % 128
    }

    private companion object {
        @JvmField
        val value = 171

        private var encodedBytes: ByteArray = byteArrayOf()
        private var charBits: CharArray = charArrayOf()
        /**
         * invokeCount and conditionCount are written only by the two invoke methods, each as the
         * other plus a constant, mod 128.
         */
        private var invokeCount: Int = 0
        private var conditionCount: Int = 1
        /**
         * decodeCount and decodeStep feed each other in decodeText, and their parity at each check
         * picks which branch runs.
         */
        private var decodeCount: Int = 0
        private var decodeStep: Int = 1

        @JvmStatic
        private fun decodeString(bits: Int, value: Int, defaultValue: Int): String {
            // The length grows by four for each step below zero: bits -1 gives 5, bits 0 gives 1.
            val length = 1 - bits * 4
            var offset = value + 107
            val bytes = encodedBytes
            // Reading from encodedBytes starts at defaultValue * 2 + 4, so a defaultValue of 0
            // starts at index 4.
            var index = defaultValue * 2 + 4
            val decodedBytes = ByteArray(length)
            var decodedIndex = 0
            while (true) {
                val nextIndex = decodedIndex + 1
                // toByte keeps only the low 8 bits of the running offset, and the mask when
                // building the string turns the byte back into 0..255.
                decodedBytes[decodedIndex] = offset.toByte()
                // With a length of 1 the loop stores value + 107 as the only byte and returns
                // before reading encodedBytes at all.
                if (nextIndex == length) {
                    // Each byte becomes one character with a zero high byte.
                    return String(CharArray(length) { (decodedBytes[it].toInt() and 0xFF).toChar() })
                }
                // Each later byte is the earlier one plus the next stored byte, so the stored
                // bytes act as differences, not as characters.
                offset += bytes[index]
                index++
                decodedIndex = nextIndex
            }
        }

        // Rebuilds an encoded string: maps the character table through the looked-up methods,
        // then applies the rotation, reversal and shift given by the key.
        @JvmStatic
        private fun decodeText(text: String?, key: IntArray, reverse: Boolean): String {
            try {
                var flags: ByteArray? = null
                // Each byte of text is a per-position flag for the decoding loop below: byte 1
                // picks one reflected method, any other value picks a different one.
                if (text != null) {
                    val step = decodeStep + 61
                    decodeCount = step % 128
                    if (step % 2 != 0) {
                        text.toByteArray(Charsets.ISO_8859_1)
                        throw NullPointerException()
                    }
                    flags = text.toByteArray(Charsets.ISO_8859_1)
                }
                // The loop below never changes state.index itself; it only moves on through the
                // reflected call that receives state twice after each position.
                val state = DecoderState()
                val offset = key[0]
                val length = key[1]
                val shift = key[2]
                val rotation = key[3]
                var chars = charBits
                // The primitive int class makes getMethod match parameters declared as int, not
                // Integer.
                val intType = Int::class.javaPrimitiveType

                // Every character of the table is replaced by a single-int static method, which is
                // looked up once and then served from the cache under a fixed key.
                val mappedChars = CharArray(chars.size)
                for (i in chars.indices) {
                    val current = chars[i]
                    val args = arrayOf<Any?>(current.code)
                    val cache = CommonConfigBuilder.methodCache
                    var method: Any? = cache[-988135443]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            79 - ExpandableListView.getPackedPositionGroup(0L),
                            (11004 - TextUtils.lastIndexOf("", '0')).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 1579,
                        ) as Class<*>
                        val size = encodedBytes.size.toByte()
                        method = type.getMethod(
                            decodeString(0, size.toInt(), (size - 4).toByte().toInt()),
                            intType,
                        )
                        cache[-988135443] = method
                    }
                    // Passing null as the target means the resolved method must be static, and its
                    // result must be a Char or the cast throws.
                    mappedChars[i] = (method as Method).invoke(null, *args) as Char
                }
                chars = mappedChars

                // Copies length characters from position offset, so offset + length must fit
                // inside the mapped table or arraycopy throws IndexOutOfBoundsException.
                var result = CharArray(length)
                System.arraycopy(chars, offset, result, 0, length)
                if (flags != null) {
                    val step = decodeCount + 115
                    decodeStep = step % 128
                    val decoded = CharArray(length)
                    state.index = 0
                    // previous starts at the zero character and then holds the character decoded
                    // just before, so each output depends on the current input and the previous
                    // output.
                    var previous = '\u0000'
                    while (true) {
                        val position = state.index
                        if (position >= length) {
                            result = decoded
                            break
                        }
                        if (flags[position] == 1.toByte()) {
                            val branch = decodeCount + 113
                            decodeStep = branch % 128
                            if (branch % 2 == 0) {
                                val current = result[position]
                                val args = arrayOf<Any?>(current.code, previous.code)
                                val cache = CommonConfigBuilder.methodCache
                                var method: Any? = cache[-1513621233]
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    method = (CommonConfigBuilder.resolveClass(
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 74,
                                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 30965).toChar(),
                                        371 - TextUtils.indexOf("", ""),
                                    ) as Class<*>).getMethod("", intType, intType)
                                    cache[-1513621233] = method
                                }
                                decoded[position] = (method as Method).invoke(null, *args) as Char
                                throw NullPointerException()
                            }
                            // Flag 1 on the even-parity path combines the current and previous
                            // characters through the method cached under -1513621233.
                            val current = result[position]
                            val args = arrayOf<Any?>(current.code, previous.code)
                            val cache = CommonConfigBuilder.methodCache
                            var method: Any? = cache[-1513621233]
                            if (method == null) {
                                method = (CommonConfigBuilder.resolveClass(
                                    ImageFormat.getBitsPerPixel(0) + 75,
                                    (TextUtils.indexOf("", "", 0, 0) + 30965).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0) + 372,
                                ) as Class<*>).getMethod("", intType, intType)
                                cache[-1513621233] = method
                            }
                            decoded[position] = (method as Method).invoke(null, *args) as Char
                        } else {
                            // Any flag other than 1 uses the method cached under -152933715, which
                            // takes the same two character codes.
                            val current = result[position]
                            val args = arrayOf<Any?>(current.code, previous.code)
                            val cache = CommonConfigBuilder.methodCache
                            var method: Any? = cache[-152933715]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    39 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (Color.argb(0, 0, 0, 0) + 17520).toChar(),
                                    TextUtils.getCapsMode("", 0, 0) + 1993,
                                ) as Class<*>
                                method = type.getMethod(decodeString(0, 0, 0), intType, intType)
                                cache[-152933715] = method
                            }
                            decoded[position] = (method as Method).invoke(null, *args) as Char
                        }
                        // Read after the branch so the next position chains from the character
                        // just written.
                        previous = decoded[state.index]
                        val args = arrayOf<Any?>(state, state)
                        val cache = CommonConfigBuilder.methodCache
                        var method: Any? = cache[656832001]
                        if (method == null) {
                            val first = 42 - TextUtils.indexOf("", '0', 0, 0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = CommonConfigBuilder.resolveClass(
                                first,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 48503).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 2072,
                            ) as Class<*>
                            method = type.getMethod(decodeString(0, 3, 0), Any::class.java, Any::class.java)
                            cache[656832001] = method
                        }
                        (method as Method).invoke(null, *args)
                    }
                }

                // A rotation of zero or less leaves the order alone.
                if (rotation > 0) {
                    val step = decodeStep + 43
                    decodeCount = step % 128
                    if (step % 2 != 0) {
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 1, length)
                        System.arraycopy(copy, 1, result, length - rotation, rotation)
                        System.arraycopy(copy, rotation, result, 1, length * rotation)
                    } else {
                        // Rotates left by rotation: with length 5, rotation 2 and "abcde", split
                        // is 3, copy[0..2) lands at result[3..5) and copy[2..5) at result[0..3),
                        // giving "cdeab".
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        val split = length - rotation
                        System.arraycopy(copy, 0, result, split, rotation)
                        System.arraycopy(copy, rotation, result, 0, split)
                    }
                }

                // The result is rebuilt back to front in a new array, so "abc" becomes "cba".
                if (reverse) {
                    decodeStep = (decodeCount + 65) % 128
                    val reversed = CharArray(length)
                    state.index = 0
                    while (true) {
                        var position = state.index
                        if (position >= length) {
                            break
                        }
                        val step = decodeStep + 65
                        decodeCount = step % 128
                        if (step % 2 != 0) {
                            reversed[position] = result[(length shr position) / 0]
                            position--
                        } else {
                            // Position p takes the character at length - p - 1, so the first and
                            // last swap and a middle character stays put.
                            reversed[position] = result[length - position - 1]
                            position++
                        }
                        state.index = position
                    }
                    result = reversed
                }

                // Subtracts shift from each character code; with a shift of 3, code 70 becomes 67.
                if (shift > 0) {
                    val step = decodeCount + 59
                    decodeStep = step % 128
                    outer@ while (true) {
                        state.index = 0
                        while (true) {
                            var position = state.index
                            if (position >= length) {
                                break@outer
                            }
                            val branch = decodeCount + 107
                            decodeStep = branch % 128
                            if (branch % 2 == 0) {
                                result[position] = (result[position].code shl key[3]).toChar()
                                break
                            }
                            result[position] = (result[position].code - key[2]).toChar()
                            position++
                            state.index = position
                        }
                    }
                }

                // The characters are turned into a new String only after every step that runs has
                // finished.
                val decodedText = String(result)
                decodeStep = (decodeCount + 125) % 128
                return decodedText
            } catch (e: Throwable) {
                // A reflected method that fails arrives wrapped in InvocationTargetException;
                // rethrowing the cause when there is one surfaces the underlying exception
                // instead.
                throw e.cause ?: e
            }
        }
    }
}
