/*
 * Formats phone-number input for display in a Compose text field while the stored text stays raw.
 * filter passes each digit-like character of the raw text through a libphonenumber as-you-type
 * formatter, shows the formatter's last output, and builds two index tables that move cursor
 * offsets between raw and formatted text. The single formatter is shared state across filter
 * calls; buildTransformation clears it at the start of every pass. Transformation carries one
 * pass's result, and its toString builds its labels with decryptString, which resolves helper
 * methods by reflection through CommonConfigBuilder.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.PhoneNumberUtils
import android.telephony.cdma.CdmaCellLocation
import android.text.Selection
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ThresholdHolder
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.lang.reflect.Method
import com.google.i18n.phonenumbers.AsYouTypeFormatter as AdvertisingNavigator

class PhoneNumberVisualTransformation(
    countryCode: String = "",
    phoneNumberUtil: PhoneNumberUtil,
) : VisualTransformation {
    /**
     * Created once per instance for the given region code and reused by every buildTransformation
     * call.
     */
    private val formatter: AdvertisingNavigator = phoneNumberUtil.getAsYouTypeFormatter(countryCode)

    /**
     * The returned text is whatever the formatter produced after the last digit fed. The digit
     * nearest the cursor is fed with inputDigitAndRememberPosition and all others with inputDigit.
     */
    private fun buildTransformation(
        sequence: CharSequence,
        cursorLocation: Int,
    ): Transformation {
        formatter.clear()
        // The zero char means "no digit yet". Each digit is fed one step late, when the next digit
        // arrives, so that a cursor flag raised after it is read still applies to it.
        var lastNonSeparator: Char = 0.toChar()
        var formatted: String? = null
        var setCursor = false
        for (i in sequence.indices) {
            var c: Char = sequence[i]
            if (PhoneNumberUtils.isNonSeparator(c)) {
                if (lastNonSeparator != 0.toChar()) {
                    formatted =
                        formatChar(
                            lastNonSeparator,
                            setCursor,
                        )
                    setCursor = false
                }
                lastNonSeparator = c
            }
            // Raises the flag after index cursorLocation-1 is read. The remembered digit is then
            // the last non-separator at or before the cursor. Trace for "123" with cursor 2: '1'
            // is fed plain, '2' with remember, '3' plain. A cursorLocation of 0 or less never
            // raises the flag.
            if (i == cursorLocation - 1) {
                setCursor = true
            }
        }
        // Feeds the digit still held back after the loop. If the text has no non-separator
        // characters, formatted stays null.
        if (lastNonSeparator != 0.toChar()) {
            formatted = formatChar(lastNonSeparator, setCursor)
        }
        // originalToTransformed[k] is the formatted index of the k-th non-separator.
        // transformedToOriginal[j] is j minus the separators seen up to and including j. Offsets
        // are counted over non-separator characters only.
        val originalToTransformed: MutableList<Int> = mutableListOf<Int>()
        val transformedToOriginal: MutableList<Int> = mutableListOf<Int>()
        if (formatted != null) {
            var specialCharCount = 0

            // Trace for formatted "123 4": originalToTransformed is [0,1,2,4] and
            // transformedToOriginal is [0,1,2,2,3], because the space at index 3 maps back to 2.
            for (formattedIndex in formatted.indices) {
                val formattedChar = formatted[formattedIndex]
                if (PhoneNumberUtils.isNonSeparator(formattedChar)) {
                    originalToTransformed.add(formattedIndex)
                } else {
                    specialCharCount++
                }
                transformedToOriginal.add(formattedIndex - specialCharCount)
            }
        }

        // Appends an end sentinel one past the largest entry, so "123 4" gives [0,1,2,4,5] and
        // [0,1,2,2,3,4]. When formatted is null, both tables become [0].
        val cursorOriginal = originalToTransformed.maxOrNull()?.plus(1) ?: 0
        originalToTransformed.add(cursorOriginal)

        val cursorTransformed = transformedToOriginal.maxOrNull()?.plus(1) ?: 0
        transformedToOriginal.add(cursorTransformed)

        return Transformation(
            formatted = formatted,
            originalToTransformed = originalToTransformed,
            transformedToOriginal = transformedToOriginal,
        )
    }

    /**
     * Returns the formatter's whole formatted text so far, not just the character added. Each call
     * advances the shared formatter state.
     */
    private fun formatChar(
        c: Char,
        setCursor: Boolean,
    ): String? {
        val formatChar: String? =
            if (setCursor) {
                formatter.inputDigitAndRememberPosition(c)
            } else {
                formatter.inputDigit(c)
            }

        return formatChar
    }

    override fun filter(text: AnnotatedString): TransformedText {
        // The selection end only chooses which digit the formatter remembers. It does not shape
        // the offset tables.
        val selectionEnd: Int = Selection.getSelectionEnd(text)
        val transformation =
            buildTransformation(
                sequence = text,
                cursorLocation = selectionEnd,
            )
        return TransformedText(
            text =
                AnnotatedString(
                    text = transformation.formatted.orEmpty(),
                ),
            offsetMapping =
                object : OffsetMapping {
                    // Offsets past the table clamp to the last entry, the end sentinel. Any offset
                    // beyond the last digit therefore lands at the end of the formatted text.
                    override fun originalToTransformed(offset: Int): Int =
                        transformation.originalToTransformed[
                            offset.coerceAtMost(transformation.originalToTransformed.lastIndex),
                        ]

                    // Clamps the same way against the reverse table, so offsets past the formatted
                    // end map to the raw end.
                    override fun transformedToOriginal(offset: Int): Int {
                        val offset1 =
                            transformation.transformedToOriginal[
                                offset.coerceAtMost(transformation.transformedToOriginal.lastIndex),
                            ]
                        return offset1
                    }
                },
        )
    }

    /**
     * Holds the formatted text and both offset tables from one buildTransformation pass. Its
     * equals and hashCode compare and hash all three fields.
     */
    data class Transformation(
        val formatted: String?,
        val originalToTransformed: List<Int>,
        val transformedToOriginal: List<Int>,
    ) {
        /**
         * Checks identity, type, then formatted, originalToTransformed and transformedToOriginal,
         * returning at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Transformation) {
                return false
            }
            if (formatted != other.formatted) {
                return false
            }

            if (originalToTransformed != other.originalToTransformed) {
                return false
            }

            return transformedToOriginal == other.transformedToOriginal
        }

        /**
         * Computes (h(formatted)*31 + h(originalToTransformed))*31 + h(transformedToOriginal). A
         * null formatted contributes 0.
         */
        override fun hashCode(): Int {
            val result: Int =
                (formatted?.hashCode() ?: 0).times(31).plus(
                    originalToTransformed.hashCode(),
                )
            return result.times(31).plus(transformedToOriginal.hashCode())
        }

        /**
         * Interleaves four labels from decryptString with the three fields. Each label's length
         * argument is computed from a platform call at run time. 122 is only the builder's
         * starting capacity.
         */
        override fun toString(): String {
            val o: List<Int> = originalToTransformed
            val tO: List<Int> = transformedToOriginal
            return buildString(122) {
                val s = decryptString("", 25 - (android.os.Process.myTid() shr 22)).intern()
                append(s)
                append(formatted)
                append(
                    decryptString("", 23 + (ExpandableListView.getPackedPositionType(0) + 1)).intern(),
                )
                append(o)
                append(
                    decryptString("", 23 + (Gravity.getAbsoluteGravity(0, 0) + 1)).intern(),
                )
                append(tO)
                append(
                    decryptString("", 1 - (ViewConfiguration.getTapTimeout() shr 16)).intern(),
                )
            }
        }

        companion object {
            /**
             * The seed bytes read by decodeMethodName after its first output byte.
             */
            private val methodNameBytes: ByteArray? = byteArrayOf()

            private const val SECOND_MIX_KEY: Char = '\ufc87'
            private const val SECOND_CALL_KEY: Char = '\uafa2'
            private const val FIRST_MIX_KEY: Char = '\ue996'
            private const val FIRST_CALL_KEY: Char = '\ub7a7'

            // Rebuilds the name of a reflectively looked-up method from the seed bytes.
            private fun decodeMethodName(
                index: Int,
                value: Int,
                length: Int,
            ): String {
                // The first output byte is value*6+108, and each later byte adds the next seed
                // byte to the running value. The output size is length*3+1, so a length of 0
                // returns after one byte without reading the seed array.
                var current = value * 6 + 108
                val size = length * 3 + 1
                var position = index + 4
                val source = methodNameBytes
                val decoded = ByteArray(size)
                // With no seed array, the starting value becomes position+size instead.
                if (source == null) {
                    current = position + size
                }
                var written = 0
                while (true) {
                    position++
                    decoded[written++] = current.toByte()
                    if (written == size) {
                        // Each byte is widened as unsigned, 0 to 255, before becoming a char.
                        return String(CharArray(size) { (decoded[it].toInt() and 0xFF).toChar() })
                    }
                    current += source!![position]
                }
            }

            // Decrypts a string two characters at a time in 16 rounds, using helper methods
            // resolved by reflection and cached in CommonConfigBuilder.
            private fun decryptString(
                encrypted: String,
                length: Int,
            ): String {
                // Reads the input two characters at a time, so it expects an even length.
                // holder.position tracks the current pair.
                val source = encrypted.toCharArray()
                val holder = ThresholdHolder()
                val decrypted = CharArray(source.size)
                holder.position = 0
                val pair = CharArray(2)
                // The primitive int class, so getMethod matches helpers declared with int
                // parameters.
                val intType = Int::class.javaPrimitiveType
                while (holder.position < source.size) {
                    pair[0] = source[holder.position]
                    pair[1] = source[holder.position + 1]
                    // The round sum starts at 58224 and drops by 40503 after each of the 16
                    // rounds.
                    var sum = 58224
                    try {
                        for (round in 0 until 16) {
                            val second = pair[1]
                            val first = pair[0]
                            // Mixes the first char with the round sum and its own value shifted
                            // left 4. The key constant is narrowed through Int to a 16-bit char
                            // code.
                            val firstMixed =
                                (first.code + sum) xor
                                    ((first.code shl 4) +
                                        (FIRST_MIX_KEY.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                            // Looks in the shared methodCache first and resolves and caches the
                            // helper only on a miss. Both per-round lookups use the same key, so
                            // the second finds whatever the first stored.
                            var firstMethod = CommonConfigBuilder.methodCache[450110991]
                            if (firstMethod == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val owner =
                                    CommonConfigBuilder.resolveClass(
                                        37 - TextUtils.getOffsetAfter("", 0),
                                        ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 26628).toChar(),
                                        Drawable.resolveOpacity(0, 0) + 3085,
                                    ) as Class<*>
                                firstMethod = owner.getMethod(decodeMethodName(-1, 0, 0), intType, intType, intType, intType)
                                CommonConfigBuilder.methodCache[450110991] = firstMethod
                            }
                            val updated =
                                (firstMethod as Method).invoke(
                                    null,
                                    second.code,
                                    firstMixed,
                                    first.code ushr 5,
                                    FIRST_CALL_KEY.code,
                                ) as Char
                            // The helper's result replaces the second char. The second half-round
                            // then mixes from this updated value.
                            pair[1] = updated
                            val unchanged = pair[0]
                            val secondMixed =
                                (updated.code + sum) xor
                                    ((updated.code shl 4) +
                                        (SECOND_MIX_KEY.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                            var secondMethod = CommonConfigBuilder.methodCache[450110991]
                            if (secondMethod == null) {
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner =
                                    CommonConfigBuilder.resolveClass(
                                        38 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                        (26629 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                        3085 - View.resolveSizeAndState(0, 0, 0),
                                    ) as Class<*>
                                secondMethod = owner.getMethod(decodeMethodName(-1, 0, 0), intType, intType, intType, intType)
                                CommonConfigBuilder.methodCache[450110991] = secondMethod
                            }
                            // The second helper's result replaces the first char, completing one
                            // round.
                            pair[0] =
                                (secondMethod as Method).invoke(
                                    null,
                                    unchanged.code,
                                    secondMixed,
                                    updated.code ushr 5,
                                    SECOND_CALL_KEY.code,
                                ) as Char
                            sum -= 40503
                        }
                        // Writes the finished pair at the current position before the advance
                        // helper runs, because that call is the only code here that changes
                        // holder.position.
                        val position = holder.position
                        decrypted[position] = pair[0]
                        decrypted[position + 1] = pair[1]
                        var advanceMethod = CommonConfigBuilder.methodCache[2107310261]
                        if (advanceMethod == null) {
                            val owner =
                                CommonConfigBuilder.resolveClass(
                                    TextUtils.indexOf("", '0', 0) + 38,
                                    (26628 - TextUtils.indexOf("", '0')).toChar(),
                                    3085 - KeyEvent.keyCodeFromString(""),
                                ) as Class<*>
                            // The advance helper is cached under its own key and receives the
                            // holder twice. The loop ends only when this call moves
                            // holder.position past the input.
                            advanceMethod = owner.getMethod(decodeMethodName(-1, 1, 0), Any::class.java, Any::class.java)
                            CommonConfigBuilder.methodCache[2107310261] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception, so the cause is rethrown when
                        // present to surface the helper's own exception.
                        throw e.cause ?: e
                    }
                }
                // Only the first length decrypted chars are kept. A length greater than the input
                // size makes the String constructor throw.
                return String(decrypted, 0, length)
            }
        }
    }
}
