/*
 * Adapts a FaceMatchPresenter method into a one-argument function object. The untyped invoke casts
 * its argument to FaceMatchResult and hands it to the typed invoke, which calls
 * publishResultOrDefaultToTestModeIfEnabled on the bound receiver. The name and signature strings
 * given to FunctionReferenceImpl are built when the class is set up, by the companion's decode.
 * decode maps encoded input through a character table and subtracts a shift, both obtained from
 * methods that are found by reflection and cached in CommonConfigBuilder.reflectionCache. The
 * companion's init block sets the table, key and mode flags that decode reads, and both invoke and
 * decode update shared counter fields modulo 128.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.results.FaceMatchResult
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound arity-1 reference to FaceMatchPresenter.publishResultOrDefaultToTestModeIfEnabled.
internal class FaceMatchPresenterStartProcessing3(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    FaceMatchPresenter::class.java,
    arrayOfNulls<Any>(1).also { decode(null, null, "", Color.argb(0, 0, 0, 0) + 127, it) }[0]
        .let { (it as String).intern() },
    arrayOfNulls<Any>(1).also { decode(null, null, "", 127 - (ViewConfiguration.getTouchSlop() shr 8), it) }[0]
        .let { (it as String).intern() },
    0
), Function1<Any?, Any?> {

    // Untyped entry point that Function1 requires. A null or non-FaceMatchResult argument fails at
    // the cast before the presenter is reached, and the result is always Unit.
    override fun invoke(p1: Any?): Any? {
        invokeCounterB = (invokeCounterA + 103) % 128
        invoke(p1 as FaceMatchResult)
        val result = Unit
        val check = invokeCounterB + 23
        invokeCounterA = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    // Casts the receiver stored by FunctionReferenceImpl back to FaceMatchPresenter, so it only
    // works when the instance was built with a presenter as receiver.
    fun invoke(p1: FaceMatchResult) {
        invokeCounterA = (invokeCounterB + 11) % 128
        (receiver as FaceMatchPresenter).publishResultOrDefaultToTestModeIfEnabled(p1)
        invokeCounterB = (invokeCounterA + 101) % 128
    }

    // This state is shared by every instance and every decode call, with no locking around the
    // counter updates.
    companion object {
        /**
         * Source array for the running sum in decodeName. It is emptied by initTables.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        private var invokeCounterA = 0
        private var invokeCounterB = 0
        /**
         * Table that decode indexes with each shifted input value. decode remaps a copy on every
         * call and never writes the result back to this field.
         */
        private var cipherTable: CharArray? = null
        private var cipherKey = 0
        /**
         * decode tests decodeBytes first, so while both flags are true, a call that passes text
         * returns from the bytes branch and never reaches the chars or codes branches.
         */
        private var decodeChars = false
        private var decodeBytes = false

        /**
         * initTables must run first so nameBytes is set before any decodeName call made through
         * decode.
         */
        init {
            initTables()
            decodeCounterA = 0
            decodeCounterB = 1
            invokeCounterA = 0
            invokeCounterB = 1
            cipherTable = CharArray(0)
            cipherKey = 1317680298
            decodeChars = true
            decodeBytes = true
        }

        fun initTables() {
            nameBytes = ByteArray(0)
            nameSeed = 168
        }

        // Builds a method name from the running sum of nameBytes.
        private fun decodeName(base: Byte, start: Short, count: Int): String {
            // Each output byte is the current running value. The next source byte is added only
            // after the end check, so when count is 0 (as every caller here passes) exactly one
            // byte is written and nameBytes is never read.
            var value = base + 119
            var index = start + 4
            val scaled = count * 4
            val source = nameBytes
            // The result holds 1 - count*4 bytes, and the loop ends when position equals -count*4,
            // so a positive count would give a negative size.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            // When there is no source array, the start value is moved by last, which is 0 when
            // count is 0.
            if (source == null) {
                value = last + value
            }
            while (true) {
                position++
                result[position] = value.toByte()
                index++
                if (position == last) {
                    // Each byte is masked to 0..255 before becoming a char, so negative byte
                    // values map to the upper Latin-1 range rather than to negative codes.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                value += source!![index]
            }
        }

        // Decodes one of the three inputs through cipherTable; reflected helpers are resolved once and cached by key.
        private fun decode(chars: String?, codes: IntArray?, text: String?, offset: Int, out: Array<Any?>) {
            var encoded: Any? = text
            var counter = (decodeCounterA + 73) % 128
            decodeCounterB = counter
            if (text != null) {
                counter += 109
                decodeCounterA = counter % 128
                if (counter % 2 != 0) {
                    encoded = text.toByteArray(Charsets.ISO_8859_1)
                    97 / 0
                } else {
                    // ISO-8859-1 gives one byte per character, so the byte array length equals the
                    // text length for characters in that charset.
                    encoded = text.toByteArray(Charsets.ISO_8859_1)
                }
            }
            val bytes = encoded as ByteArray?
            val charInput: CharArray?
            if (chars != null) {
                val check = decodeCounterA + 73
                decodeCounterB = check % 128
                if (check % 2 == 0) {
                    chars.toCharArray()
                    throw NullPointerException()
                }
                charInput = chars.toCharArray()
            } else {
                charInput = null
            }
            // The cursor carries position and length. In the bytes and chars branches, the loop
            // never advances position itself and re-reads it after the reflective call on each
            // pass.
            val cursor = DecodeCursor()
            var table = cipherTable
            val intType = Int::class.java
            if (table != null) {
                // Each table entry goes through a reflected Int-to-Char method into a fresh array,
                // leaving cipherTable unchanged.
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val source = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(source.code)
                        val cache = CommonConfigBuilder.reflectionCache
                        // The Method is resolved only on a cache miss and is stored under the same
                        // key, so later calls skip loadClass and getMethod.
                        var method = cache[74796453]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = CommonConfigBuilder.loadClass(
                                41 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                3611 - (ViewConfiguration.getTapTimeout() shr 16)
                            ) as Class<*>
                            val seed: Byte = 1
                            val start = (-seed).toByte()
                            method = owner.getMethod(decodeName(seed, start.toShort(), (start + 1).toByte().toInt()), intType)
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception. This rethrows its cause so
                        // callers see the original failure, or the exception itself when it has no
                        // cause.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                table = mapped
            }
            val key = cipherKey
            // shift is computed from cipherKey by a second reflected Int method and is subtracted
            // from every mapped character below.
            val shift = try {
                val args = arrayOf<Any?>(key)
                val cache = CommonConfigBuilder.reflectionCache
                var method = cache[1504177578]
                if (method == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        TextUtils.getOffsetBefore("", 0) + 67,
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        1926 - View.combineMeasuredStates(0, 0)
                    ) as Class<*>
                    val seed: Byte = 0
                    val start = (seed - 1).toByte()
                    method = owner.getMethod(decodeName(seed, start.toShort(), (start + 1).toByte().toInt()), intType)
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (decodeBytes) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    // Position and length are re-read on each pass because the reflective call
                    // that follows may change them.
                    val position = cursor.position
                    var length = cursor.length
                    if (position >= length) {
                        // The string is only complete once position reaches the byte count.
                        val decoded = String(result)
                        val check = decodeCounterB + 105
                        decodeCounterA = check % 128
                        if (check % 2 != 0) {
                            throw NullPointerException()
                        }
                        out[0] = decoded
                        return
                    }
                    decodeCounterA = (decodeCounterB + 39) % 128
                    length--
                    result[position] = (table!![bytes[length - position] + offset].code - shift).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        // The same cursor is passed as both arguments.
                        args[1] = cursor
                        args[0] = cursor
                        val cache = CommonConfigBuilder.reflectionCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                34 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 2646
                            ) as Class<*>
                            val seed: Byte = 2
                            val start = (seed - 3).toByte()
                            method = owner.getMethod(
                                decodeName(seed, start.toShort(), (start + 1).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            if (decodeChars) {
                cursor.length = charInput!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    var length = cursor.length
                    if (position >= length) {
                        // The result is returned through out[0]. Callers read that slot and cast
                        // it to String.
                        out[0] = String(result)
                        return
                    }
                    length--
                    result[position] = (table!![charInput[length - position].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val cache = CommonConfigBuilder.reflectionCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val first = 34 - TextUtils.getCapsMode("", 0, 0)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val owner = CommonConfigBuilder.loadClass(
                                first,
                                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                                KeyEvent.keyCodeFromString("") + 2646
                            ) as Class<*>
                            val seed: Byte = 2
                            val start = (seed - 3).toByte()
                            method = owner.getMethod(
                                decodeName(seed, start.toShort(), (start + 1).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Reached only when neither flag is set, and then the codes array is required.
            cursor.length = codes!!.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (true) {
                var position = cursor.position
                var length = cursor.length
                if (position >= length) {
                    break
                }
                val check = decodeCounterA + 41
                decodeCounterB = check % 128
                if (check % 2 == 0) {
                    result[position] = (table!![codes[length / 0 ushr position] shl offset].code + shift).toChar()
                } else {
                    // Reverses codes like the other branches and subtracts offset and shift.
                    // Unlike them, it advances position here instead of through a reflective call.
                    length--
                    result[position] = (table!![codes[length - position] - offset].code - shift).toChar()
                    position++
                }
                // Writes the local position back so the next pass and the end check see the
                // progress.
                cursor.position = position
            }
            // Stores the decoded codes in the same out slot that the other branches fill.
            out[0] = String(result)
        }
    }
}
