/*
 * Builds this exception's message each time an instance is created. The companion's init first
 * fills the key fields; createMessage then runs decrypt, which transforms input characters in
 * pairs through 16 rounds of arithmetic and two reflectively found step functions, and cuts the
 * result to a computed length. Reflected methods are kept in ReflectionHelper.cache after their
 * first lookup, and any exception a reflected call raises is unwrapped before it is rethrown.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionHelper

import java.lang.reflect.Method

/**
 * Thrown when the Firebase Analytics or Remote Config dependency can't be obtained.
 */
@Keep
@StabilityInferred(parameters = 0)
internal class MissingFirebaseDependencyException : RuntimeException(createMessage()) {
    companion object {
        private var keyBytes: ByteArray? = null
        private var keyBase = 0
        /**
         * initKeys assigns these four chars. The two mix keys feed the shift-and-add term of each
         * round, and the two round keys are passed to the reflected step functions.
         */
        private var firstMixKey = '\u0000'
        private var secondMixKey = '\u0000'
        private var secondRoundKey = '\u0000'
        private var firstRoundKey = '\u0000'
        /**
         * init sets branchSeed to 1 and nothing changes it afterward. branchState and initState
         * only ever receive values derived from the seeds.
         */
        private var branchState = 0
        private var branchSeed = 0
        private var initState = 0
        private var initSeed = 0

        /**
         * This runs when the class is initialised, before any constructor calls createMessage, so
         * the keys are in place when decrypt needs them.
         */
        init {
            initKeyBytes()
            branchState = 0
            branchSeed = 1
            initState = 0
            initSeed = 1
            initKeys()
            // With initSeed at 1, step is 36 and initState becomes 36. Since 36 is even, the
            // branch below is not taken.
            val step = initSeed + 35
            initState = step % 128
            if (step % 2 != 0) {
                val unreachable = 51 / 0
            }
        }

        private fun createMessage(): String {
            // Shifting the pressed-state duration right by 16 gives 0 for any duration under 65536
            // ms, which makes length 262. decrypt cuts its output to this many characters.
            val length = (ViewConfiguration.getPressedStateDuration() shr 16) + 262
            val out = arrayOfNulls<Any>(1)
            decrypt("", length, out)
            return (out[0] as String).intern()
        }

        /**
         * Decrypts [encoded] two characters at a time in 16 rounds each; the round and the step
         * functions are looked up reflectively and cached.
         */
        @JvmStatic
        private fun decrypt(encoded: String?, length: Int, out: Array<Any?>) {
            val chars: CharArray?
            if (encoded != null) {
                // branchSeed is 1, so step is 78, which is even, and the branch is not taken.
                val step = branchSeed + 77
                branchState = step % 128
                if (step % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            val state = CipherState()
            val result = CharArray(chars!!.size)
            state.index = 0
            val block = CharArray(2)
            branchState = (branchSeed + 9) % 128
            while (true) {
                val index = state.index
                // Each pair is read from index and index + 1, so the input length must be even, or
                // the last pair reads past the array.
                if (index >= chars.size) {
                    break
                }
                branchState = (branchSeed + 113) % 128
                block[0] = chars[index]
                block[1] = chars[index + 1]
                // sum starts at 58224 and drops by 40503 each round. It is 17721 after the first
                // round and -22782 after the second, continuing for all 16 rounds.
                var sum = 58224
                for (round in 0 until 16) {
                    branchState = (branchSeed + 105) % 128
                    val right = block[1]
                    val left = block[0]
                    // toChar keeps only the low 16 bits of the key xor, so the added term lies
                    // between 0 and 65535 whatever the long constant is.
                    val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x7dd8160b0b09308fL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val roundKey = firstRoundKey
                    val first = try {
                        val arguments = arrayOf<Any?>(right.code, mixed, shifted, roundKey.code)
                        // Both halves of the round share this cache key. The lookup arguments come
                        // to 118 and 24 in both places, and the char is 65465 whenever the time
                        // value is non-negative, so whichever lookup runs first fills the entry
                        // for the other.
                        var method = ReflectionHelper.cache[1713805815]
                        if (method == null) {
                            val start = 118 - Color.red(0)
                            val size = Color.rgb(0, 0, 0) + 16777240
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val cls = ReflectionHelper.loadClass(
                                start, size,
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 65464).toChar()
                            ) as Class<*>
                            method = cls.getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionHelper.cache[1713805815] = method
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so rethrowing
                        // the cause surfaces the step function's own exception.
                        throw e.cause ?: e
                    }
                    // The first result replaces the right half and is then the input to the second
                    // step, so the two calls must stay in this order.
                    block[1] = first
                    val secondLeft = block[0]
                    val secondMixed = (first.code + sum) xor
                            ((first.code shl 4) + (secondMixKey.code.toLong() xor 0x7dd8160b0b09308fL).toInt().toChar().code)
                    val secondShifted = first.code ushr 5
                    val secondKey = secondRoundKey
                    val second = try {
                        val arguments = arrayOf<Any?>(secondLeft.code, secondMixed, secondShifted, secondKey.code)
                        var method = ReflectionHelper.cache[1713805815]
                        if (method == null) {
                            val start = Drawable.resolveOpacity(0, 0) + 118
                            val size = 24 - View.MeasureSpec.getMode(0)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cls = ReflectionHelper.loadClass(
                                start, size,
                                (65465 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                            ) as Class<*>
                            method = cls.getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionHelper.cache[1713805815] = method
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Writing the second result into the left half completes the round, and the
                    // next round reads both halves again.
                    block[0] = second
                    sum -= 40503
                }
                val target = state.index
                result[target] = block[0]
                result[target + 1] = block[1]
                try {
                    // The reflected call receives the state object twice. It is the only code here
                    // that changes state.index after it is set to 0, so the loop ends only if this
                    // call advances the index.
                    val arguments = arrayOf<Any?>(state, state)
                    var method = ReflectionHelper.cache[1514241446]
                    if (method == null) {
                        val start = 419 - KeyEvent.getModifierMetaStateMask().toByte()
                        val size = Gravity.getAbsoluteGravity(0, 0) + 36
                        val realtime = SystemClock.elapsedRealtime()
                        val cls = ReflectionHelper.loadClass(
                            start, size,
                            ((if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 36348).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val same: Byte = zero
                        val name = arrayOfNulls<Any>(1)
                        // These arguments give count 0 and offset -1, so decodeName builds a
                        // one-byte name without reading keyBytes.
                        decodeName(zero.toInt(), same, (same - 1).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionHelper.cache[1514241446] = method
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed the input length, or building the String throws.
            out[0] = String(result, 0, length)
        }

        /**
         * Builds a name from [keyBytes], starting at the given offset.
         */
        @JvmStatic
        private fun decodeName(count: Int, base: Byte, offset: Short, out: Array<Any?>) {
            // A count of 0 gives size 1, so the loop returns after writing the starting value. Any
            // extra byte adds the next source byte to the running value, beginning at offset + 5.
            val size = count * 4 + 1
            var value = base * 3 + 106
            val source = keyBytes
            var position = offset + 4
            val bytes = ByteArray(size)
            var index: Int
            if (source == null) {
                value += position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == size) {
                    // Passing 0 as the high byte makes each char equal to its byte's unsigned
                    // value.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                value = source!![position] + value
            }
        }

        /**
         * init calls this before decrypt can run. It sets the two mix keys and the two round keys.
         */
        @JvmStatic
        fun initKeys() {
            firstRoundKey = '\u5428'
            secondMixKey = '\u19aa'
            firstMixKey = '\ufeb5'
            secondRoundKey = '\u0640'
        }

        @JvmStatic
        fun initKeyBytes() {
            keyBytes = byteArrayOf()
            keyBase = 241
        }
    }
}
