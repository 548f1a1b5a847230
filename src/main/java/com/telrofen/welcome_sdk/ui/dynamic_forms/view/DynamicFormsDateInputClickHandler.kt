/*
 * Turns a date-input label click into a one-argument Kotlin function object bound to a
 * DynamicFormsViewModel: invoke casts its argument to String and passes it to
 * onDateInputLableClicked on the bound receiver. The reference's name and signature strings are
 * built at construction by the companion's decrypt routine. That routine copies a slice of a
 * character table and can map each character through static methods found by reflection, then
 * rotate, reverse and shift the characters. Methods found by reflection are stored in
 * CommonConfigBuilder.methodCache under fixed integer keys, so each lookup runs once per cache.
 * The companion's init block sets the tables that decodeName and decrypt read.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptionState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to DynamicFormsViewModel.onDateInputLableClicked; name and signature are stored encrypted.
internal class DynamicFormsDateInputClickHandler(viewModel: Any?) : FunctionReferenceImpl(
    1, viewModel, DynamicFormsViewModel::class.java,
    run {
        /**
         * One-slot out-parameter: decrypt writes its resulting String into index 0 rather than
         * returning it.
         */
        val result = arrayOfNulls<Any>(1)
        decrypt("", intArrayOf(), true, result)
        (result[0] as String).intern()
    },
    run {
        val result = arrayOfNulls<Any>(1)
        decrypt("", intArrayOf(), true, result)
        (result[0] as String).intern()
    },
    0
), Function1<Any?, Any?> {
    // State here is shared by every instance and every decrypt call, so one call's counter updates
    // carry over to the next.
    companion object {
        /**
         * Byte table that decodeName adds up, one byte per output character after the first.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed = 0
        /**
         * Counters are kept in 0..127 by the modulo-128 updates; the parity of their sums chooses
         * the branch taken in decrypt's rotation step.
         */
        private var cipherCounterA = 0
        private var cipherCounterB = 0
        private var invokeCounterA = 0
        private var invokeCounterB = 0
        /**
         * Source character table; decrypt copies count characters starting at the requested
         * offset.
         */
        private var cipherChars: CharArray? = null

        init {
            // Runs before the counters are set, so keyBytes is non-null by the time decodeName is
            // first called.
            initKeys()
            cipherCounterA = 0
            cipherCounterB = 1
            invokeCounterA = 0
            invokeCounterB = 1
            cipherChars = CharArray(0)
        }

        // Builds a method name from the key table, starting at the given offset.
        private fun decodeName(seed: Byte, length: Int, base: Short): String {
            var value = 111 - base
            val last = length * 3
            val table = keyBytes
            var pos = seed * 3 + 4
            // The buffer holds 1 - 3*length bytes, so it has one slot only when length is 0; then
            // end is 0 and the loop returns after writing the first value.
            val out = ByteArray(1 - last)
            val end = 0 - last
            var index: Int
            // With no table, the starting position is added into the first value instead of being
            // read from the table.
            if (table == null) {
                var next = pos
                next++
                value = pos + value
                pos = next
                index = 0
            } else {
                index = 0
            }
            while (true) {
                out[index] = value.toByte()
                if (index == end) {
                    // Masking with 0xff maps negative bytes to chars 128..255, so byte -1 becomes
                    // char 255 and not a negative code.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                val b = table!![pos]
                pos++
                value = b + value
            }
        }

        // params: offset into the char table, length, subtracted delta, rotation shift.
        private fun decrypt(input: String?, params: IntArray, reverse: Boolean, result: Array<Any?>) {
            // A non-null input supplies one flag byte per position; a byte equal to 1 selects the
            // first of the two per-character transforms below.
            val bytes = if (input != null) (input as java.lang.String).getBytes("") else null
            val state = DecryptionState()
            val offset = params[0]
            val count = params[1]
            val delta = params[2]
            val shift = params[3]
            var cs = cipherChars
            val intType = Int::class.javaPrimitiveType
            // Before slicing, every character of the table is replaced by the result of a static
            // method that takes the character code as an int and returns a Char.
            if (cs != null) {
                val length = cs.size
                val decoded = CharArray(length)
                for (idx in 0 until length) {
                    val c1 = cs[idx]
                    val charValue = try {
                        val args = arrayOf<Any?>(c1.code)
                        val cache = CommonConfigBuilder.methodCache
                        // A cache hit skips class resolution and getMethod on later calls.
                        var method = cache.get(-988135443)
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                78 - ImageFormat.getBitsPerPixel(0),
                                (11005 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 1579
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            method = cls.getMethod(decodeName(b, b1.toInt(), b1.toShort()), intType)
                            cache.put(-988135443, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps target exceptions in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception to the caller.
                        throw e.cause ?: e
                    }
                    decoded[idx] = charValue
                }
                cs = decoded
            }
            var chars = CharArray(count)
            // Copies the count characters that start at offset; the remaining steps work only on
            // this slice.
            System.arraycopy(cs, offset, chars, 0, count)
            if (bytes != null) {
                cipherCounterA = (cipherCounterB + 63) % 128
                val out = CharArray(count)
                state.index = 0
                var prev = '\u0000'
                // Each character is transformed together with the previous output character, so
                // each result depends on everything transformed before it.
                while (true) {
                    val pos = state.index
                    if (pos >= count) {
                        chars = out
                        break
                    }
                    val t = cipherCounterA + 121
                    cipherCounterB = t % 128
                    // For either parity of t, the test is whether the flag byte at this position
                    // equals 1.
                    if (if (t % 2 == 0) bytes[pos].toInt() == 1 else bytes[pos].toInt() == 1) {
                        val c2 = chars[pos]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = prev.code
                            args[0] = c2.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-1513621233)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = (CommonConfigBuilder.resolveClass(
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 74,
                                    (30965 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                    371 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                ) as Class<*>).getMethod("", intType, intType)
                                cache.put(-1513621233, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        out[pos] = charValue
                    } else {
                        val c2 = chars[pos]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = prev.code
                            args[0] = c2.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-152933715)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val cls = CommonConfigBuilder.resolveClass(
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 38,
                                    (AndroidCharacter.getMirror('0').code + 17472).toChar(),
                                    1993 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                ) as Class<*>
                                val b: Byte = 0
                                method = cls.getMethod(
                                    decodeName(b, b.toInt(), keyBytes!!.size.toByte().toShort()),
                                    intType, intType
                                )
                                cache.put(-152933715, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        out[pos] = charValue
                    }
                    // The character just written becomes prev, the second argument for the next
                    // position.
                    prev = out[state.index]
                    // The loop has no increment of its own; it moves forward only when this
                    // reflective call, given the shared state object twice, changes state.index.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(656832001)
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                43 - View.resolveSizeAndState(0, 0, 0),
                                (48503 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                Color.red(0) + 2072
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            method = cls.getMethod(
                                decodeName(b, b1.toInt(), (b1 + 1).toByte().toShort()),
                                Any::class.java, Any::class.java
                            )
                            cache.put(656832001, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The counter sum's parity picks the branch; the even branch rotates left by shift.
            if (shift > 0) {
                val t = cipherCounterB + 31
                cipherCounterA = t % 128
                if (t % 2 != 0) {
                    val tmp = CharArray(count)
                    System.arraycopy(chars, 1, tmp, 1, count)
                    System.arraycopy(tmp, 0, chars, count % shift, shift)
                    System.arraycopy(tmp, shift, chars, 0, count + shift)
                } else {
                    val tmp = CharArray(count)
                    System.arraycopy(chars, 0, tmp, 0, count)
                    // Example: count 5, shift 2, "abcde" gives rest 3, so "ab" goes to positions
                    // 3..4 and "cde" to 0..2, producing "cdeab".
                    val rest = count - shift
                    System.arraycopy(tmp, 0, chars, rest, shift)
                    System.arraycopy(tmp, shift, chars, 0, rest)
                }
            }
            // Writes characters in reverse order into a new buffer, so "abc" becomes "cba".
            if (reverse) {
                val tmp = CharArray(count)
                state.index = 0
                while (true) {
                    var pos = state.index
                    if (pos >= count) {
                        break
                    }
                    tmp[pos] = chars[count - pos - 1]
                    pos++
                    state.index = pos
                }
                chars = tmp
            }
            // Subtracts delta (read again as params[2]) from every character code, so with delta 3
            // 'd' (100) becomes 'a' (97).
            if (delta > 0) {
                state.index = 0
                while (true) {
                    var pos = state.index
                    if (pos >= count) {
                        break
                    }
                    cipherCounterA = (cipherCounterB + 43) % 128
                    chars[pos] = (chars[pos].code - params[2]).toChar()
                    pos++
                    state.index = pos
                }
            }
            // Stores the finished string in the caller's result slot.
            result[0] = String(chars)
        }

        /**
         * JvmStatic makes this a static method on the outer class for Java callers; it resets the
         * key table to empty and sets the seed.
         */
        @JvmStatic
        fun initKeys() {
            keyBytes = byteArrayOf()
            keySeed = 81
        }
    }

    // Generic Function1 entry point: a null or non-String argument fails the cast before the view
    // model is reached, and the result is always Unit.
    override fun invoke(p1: Any?): Any? {
        invokeCounterA = (invokeCounterB + 103) % 128
        invoke(p1 as String)
        val result = Unit
        invokeCounterB = (invokeCounterA + 33) % 128
        return result
    }

    // receiver is the view model passed to the constructor and held by FunctionReferenceImpl; the
    // counter updates around the call do not affect what is forwarded.
    fun invoke(p1: String) {
        invokeCounterA = (invokeCounterB + 91) % 128
        (receiver as DynamicFormsViewModel).onDateInputLableClicked(p1)
        invokeCounterA = (invokeCounterB + 43) % 128
    }
}
