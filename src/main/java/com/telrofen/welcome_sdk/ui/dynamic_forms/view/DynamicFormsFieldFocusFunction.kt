/*
 * Exposes the view model's field-focus handler as a one-argument Kotlin function reference: invoke
 * casts its argument to String and calls onFieldFocusChanged on the bound receiver. The
 * reference's name and signature strings come from firstName and secondName, which run while the
 * superclass constructor arguments are built, and each calls decode. decode rebuilds a character
 * table by passing each key-table entry through a reflectively found method, reverses a pairwise
 * substitution over that table, then XORs every character. Reflected methods are cached in
 * CommonConfigBuilder.methodCache, and the companion counters are shared by all instances and
 * change on every call, so their parity at call time picks the branch that runs.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [DynamicFormsViewModel.onFieldFocusChanged]; its name and signature
 * are decoded when the reference is created.
 */
internal class DynamicFormsFieldFocusFunction(receiver: Any?):
    FunctionReferenceImpl(
        1,
        receiver,
        DynamicFormsViewModel::class.java,
        firstName(),
        secondName(),
        0
    ), Function1<Any?, Any?> {
    /**
     * Entry point for the generic Function1 type; sessionState is updated before the cast, which
     * throws for null or any non-String argument. Example from the initial sessionStep 0 and
     * sessionState 1: sessionState becomes 65, the typed invoke leaves sessionStep at 74, and the
     * last update sets sessionState to (74 + 103) % 128 = 49; Unit is returned whenever nothing is
     * thrown.
     */
    override fun invoke(p1: Any?): Any? {
        sessionState = (sessionStep + 65) % 128
        invoke(p1 as String)
        sessionState = (sessionStep + 103) % 128
        return Unit
    }

    /**
     * On every path that gets past the receiver cast, fieldId reaches onFieldFocusChanged exactly
     * once; the two parity checks only decide whether a NullPointerException follows that call.
     * The receiver must be a DynamicFormsViewModel or the cast throws.
     */
    fun invoke(fieldId: String) {
        val step = sessionState + 13
        sessionStep = step % 128
        // With sessionState 65 the sum is 78, which is even, so the plain path runs and
        // sessionStep holds 78.
        if (step % 2 != 0) {
            (receiver as DynamicFormsViewModel).onFieldFocusChanged(fieldId)
            throw NullPointerException()
        }
        (receiver as DynamicFormsViewModel).onFieldFocusChanged(fieldId)
        // The second check uses sessionState + 9; with sessionState 65 that is 74, even, so
        // nothing is thrown and sessionStep is left at 74 for the caller.
        val nextStep = sessionState + 9
        sessionStep = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Source bytes that methodName reads; they are assigned by initNameBytes.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var decodeCounter = 0
        private var decodeToggle = 1
        private var sessionStep = 0
        private var sessionState = 1
        /**
         * Each entry is run through a reflected method at the start of every decode into a fresh
         * array, so this array itself is never modified; a null table skips that step.
         */
        private var keyTable: CharArray? = charArrayOf()
        /**
         * Its code is passed through the same reflected method to give the table width that splits
         * cell indices into rows and columns.
         */
        private var tableWidthKey = '\u599e'

        /**
         * Runs during companion initialization, after the field initializers above and before any
         * constructor can reach decode or methodName.
         */
        init {
            initNameBytes()
        }

        @JvmStatic
        fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 93
        }

        /**
         * The length is 19 minus the sign of the minimum volume, so 19 when it is 0.0, and
         * View.resolveSize(0, 0) returns 0, which makes the key 12; decode writes its String into
         * result[0] and intern returns the pooled instance.
         */
        private fun firstName(): String {
            val minVolume = AudioTrack.getMinVolume()
            val length = 19 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val key = (12 - View.resolveSize(0, 0)).toByte()
            val result = arrayOfNulls<Any>(1)
            decode(length, "", key, result)
            return (result[0] as String).intern()
        }

        private fun secondName(): String {
            // For any fade duration or key-repeat timeout below 65536 the shift yields 0, so the
            // length is 40 and the key is 113.
            val length = 40 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val key = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 113).toByte()
            val result = arrayOfNulls<Any>(1)
            decode(length, "", key, result)
            return (result[0] as String).intern()
        }

        // Builds a reflective method name from the name bytes.
        private fun methodName(base: Byte, count: Short, offset: Int): String {
            // Output starts at 104 - 2 * offset, and each later byte is the previous one minus the
            // next source byte, read from index 4 - 4 * base. Example: offset 1 with source bytes
            // 3 and 5 gives 102, 99, 94.
            var current = 104 - offset * 2
            val source = nameBytes
            // With count 0, as in every call here, size is 1, so one character is produced and no
            // source byte is read.
            val size = count * 4 + 1
            var sourceIndex = 4 - base * 4
            val out = ByteArray(size)
            var written = 0
            var delta: Int
            // With a null source the first byte is the start minus size instead; any size above 1
            // then reaches source!! and throws.
            if (source == null) {
                delta = size
            } else {
                out[written++] = current.toByte()
                if (written == size) {
                    // ISO-8859-1 turns each byte into the char with the same unsigned value, 0 to
                    // 255.
                    return String(out, Charsets.ISO_8859_1)
                }
                delta = source[sourceIndex].toInt()
            }
            while (true) {
                current -= delta
                sourceIndex++
                out[written++] = current.toByte()
                if (written == size) {
                    break
                }
                delta = source!![sourceIndex].toInt()
            }
            return String(out, Charsets.ISO_8859_1)
        }

        // Decodes a string whose characters are substituted in pairs through the key table.
        private fun decode(length: Int, encoded: String?, key: Byte, result: Array<Any?>) {
            // Decoding continues only when decodeCounter + 93 is odd; from 0 that gives 93, stored
            // in decodeToggle, while an even sum throws at once.
            val entryStep = decodeCounter + 93
            var toggle = entryStep % 128
            decodeToggle = toggle
            if (entryStep % 2 == 0) {
                throw NullPointerException()
            }
            val encodedChars: CharArray?
            if (encoded != null) {
                // Example: 93 + 69 = 162 is even, so decodeCounter becomes 34 and the copy is
                // kept. A null encoded string works only with length 0, since every character read
                // goes through encodedChars!!.
                toggle += 69
                decodeCounter = toggle % 128
                if (toggle % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                encodedChars = encoded.toCharArray()
            } else {
                encodedChars = null
            }
            val state = PairCipherState()
            var table = keyTable
            val intType = Int::class.java
            if (table != null) {
                val size = table.size
                val translated = CharArray(size)
                for (position in 0 until size) {
                    val original = table[position]
                    translated[position] = try {
                        val cache = CommonConfigBuilder.methodCache
                        // The Method is stored under this key after its first lookup, so later
                        // entries and later calls reuse it without reflection.
                        var method = cache[136519697]
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val classKey = 48 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                            val classChar = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = CommonConfigBuilder.resolveClass(
                                classKey,
                                classChar,
                                2719 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(methodName(zero, zero.toShort(), zero.toInt()), intType)
                            cache[136519697] = method
                        }
                        (method as Method).invoke(null, original.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a callee's exception in InvocationTargetException;
                        // rethrowing its cause surfaces the original, and exceptions without a
                        // cause, such as from getMethod, are rethrown unchanged.
                        throw e.cause ?: e
                    }
                }
                decodeCounter = (decodeToggle + 45) % 128
                table = translated
            }
            val widthKey = tableWidthKey
            // This uses the same cache slot as the table step, so whichever lookup runs first
            // fixes the Method both use. Cells are row-major: width 5, row 2, column 3 is index
            // 13.
            val width: Char = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[136519697]
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        MotionEvent.axisFromString("") + 48,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 2719
                    ) as Class<*>
                    val zero: Byte = 0
                    method = owner.getMethod(methodName(zero, zero.toShort(), zero.toInt()), intType)
                    cache[136519697] = method
                }
                (method as Method).invoke(null, widthKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val out = CharArray(length)
            val pairLimit: Int
            // An odd length leaves the last character unpaired, so it is only shifted down by key
            // and pairLimit keeps it out of the loop; length 7 gives pairLimit 6 and out[6] =
            // encoded[6] - key.
            if (length % 2 != 0) {
                pairLimit = length - 1
                out[pairLimit] = (encodedChars!![pairLimit].code - key).toChar()
            } else {
                pairLimit = length
            }
            // Lengths 0 and 1 give pairLimit 0, so no pair is processed.
            if (pairLimit > 1) {
                state.index = 0
                while (true) {
                    val position = state.index
                    if (position >= pairLimit) {
                        break
                    }
                    val first = encodedChars!![position]
                    state.firstChar = first
                    val second = encodedChars[position + 1]
                    state.secondChar = second
                    // A doubled pair bypasses the table and each character is shifted down by key.
                    if (first == second) {
                        out[position] = (first.code - key).toChar()
                        out[position + 1] = (second.code - key).toChar()
                    } else {
                        val cache = CommonConfigBuilder.methodCache
                        // The reflected method is handed the shared state repeatedly and returns
                        // the first column; the rows and second column read next come from state
                        // after this call, so it must run before them.
                        val firstColumn: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state
                            )
                            var method = cache[-249127856]
                            if (method == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    View.resolveSize(0, 0) + 50,
                                    KeyEvent.keyCodeFromString("").toChar(),
                                    Color.rgb(0, 0, 0) + 16780433
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = methodName(zero, zero.toShort(), (zero + 1).toByte().toInt())
                                method = owner.getMethod(
                                    name,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java
                                )
                                cache[-249127856] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // Same column: the first cell's index comes from another reflected method,
                        // while the second is computed from the second row and column.
                        if (firstColumn == secondColumn) {
                            decodeToggle = (decodeCounter + 29) % 128
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code,
                                    state, state, width.code, width.code,
                                    state, width.code, state
                                )
                                var method = cache[348145677]
                                if (method == null) {
                                    val classKey = 73 - TextUtils.lastIndexOf("", '0', 0, 0)
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    val owner = CommonConfigBuilder.resolveClass(
                                        classKey,
                                        (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar(),
                                        View.resolveSizeAndState(0, 0, 0) + 145
                                    ) as Class<*>
                                    method = owner.getMethod(
                                        "",
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    cache[348145677] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            val target = state.index
                            out[target] = table!![firstIndex]
                            out[target + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same row: both columns move one step left with wrap-around, so width
                            // 5 turns column 0 into 4 and column 3 into 2, and state is updated to
                            // match.
                            if (firstRow == secondRow) {
                                val shiftedFirstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.firstColumn = shiftedFirstColumn
                                val shiftedSecondColumn = (secondColumn + width.code - 1) % width.code
                                state.secondColumn = shiftedSecondColumn
                                val target = state.index
                                out[target] = table!![firstRow * width.code + shiftedFirstColumn]
                                out[target + 1] = table[secondRow * width.code + shiftedSecondColumn]
                            } else {
                                // Different row and column: each character keeps its own row and
                                // takes the other's column, the opposite corners of the rectangle
                                // the two cells span.
                                val secondIndex = secondRow * width.code + state.firstColumn
                                val target = state.index
                                out[target] = table!![firstRow * width.code + secondColumn]
                                out[target + 1] = table[secondIndex]
                            }
                        }
                    }
                    // pairLimit and index are both even, so while index is below pairLimit, index
                    // + 1 stays inside the pairs the length covers.
                    state.index += 2
                }
            }
            // Applied to every output character, including the trailing one and doubled pairs; XOR
            // with 0x359a is its own inverse, so applying it twice restores a character.
            for (position in 0 until length) {
                out[position] = (out[position].code xor 0x359a).toChar()
            }
            result[0] = String(out)
        }
    }
}
