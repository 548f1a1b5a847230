/*
 * Logs a Throwable through a message built at call time. invoke steps modulo-128 counters and
 * calls mediaType, which gets a string from transformChars and hands it with the throwable to
 * Logger2.handler.e. The parity of a counter picks one of two lengths and call forms.
 * transformChars runs sixteen rounds over each pair of chars, using a running sum and four char
 * keys, and leaves each half-update to a static method found by reflection and cached in
 * CommonConfigBuilder.cache. The companion init must call initNameBytes and initKey before
 * INSTANCE is built, because decodeName and transformChars read those fields.
 */
package com.telrofen.welcome_sdk

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import logging.Logger2

internal class DelayedOnboardingHandlerSetModules3 : Lambda<Unit>(1), (Throwable) -> Unit {

    override operator fun invoke(p1: Throwable) {
        // stateSeed + 79 is stored modulo 128 in stateIndex, and parity comes from the unreduced
        // sum. With stateSeed 1 after init, next is 80, stateIndex becomes 80 and parity is 0.
        val next = stateSeed + 79
        stateIndex = next % 128
        val parity = next % 2
        mediaType(p1)
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * The two mix keys are xored with a fixed long and cut to a char before use. The two round
         * keys go to the reflected method as ints. All four are set by initKey.
         */
        private var firstRoundKey = '\u0000'
        private var firstMixKey = '\u0000'
        private var secondRoundKey = '\u0000'
        private var secondMixKey = '\u0000'
        /**
         * Counters stepped in transformChars, invoke, init and mediaType; every update is taken
         * modulo 128, so they stay in 0 to 127.
         */
        private var stateNext = 0
        private var stateCurrent = 0
        private var stateIndex = 0
        private var stateSeed = 0

        @JvmField
        val INSTANCE: DelayedOnboardingHandlerSetModules3

        /**
         * Order matters: nameBytes and the keys are set before INSTANCE exists. stateIndex ends as
         * (1 + 79) % 128 = 80, an even sum, so the branch below is not taken.
         */
        init {
            initNameBytes()
            stateNext = 0
            stateCurrent = 1
            stateIndex = 0
            stateSeed = 1
            initKey()
            INSTANCE = DelayedOnboardingHandlerSetModules3()
            val next = stateSeed + 79
            stateIndex = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds the name of a reflected method from the name bytes.
        private fun decodeName(offsetUnits: Short, lengthUnits: Byte, seed: Int): String {
            // The result has lengthUnits * 3 + 1 bytes. The first byte is 114 - seed * 6 cut to a
            // byte, and each later byte adds the next nameBytes delta, read from index offsetUnits
            // * 4 + 4. When lengthUnits is 0 the loop returns after one byte without reading
            // nameBytes.
            var position = offsetUnits * 4 + 4
            var value = 114 - seed * 6
            val last = lengthUnits * 3
            val bytes = nameBytes
            val name = ByteArray(last + 1)
            var count: Int
            // If nameBytes is null, value gains last and reading starts one index later. The
            // bytes!! read is reached only when last is above zero.
            if (bytes == null) {
                count = 0
                value = last + value
                position++
            } else {
                count = 0
            }
            while (true) {
                name[count] = value.toByte()
                if (count == last) {
                    return java.lang.String(name, 0).toString()
                }
                count++
                value += bytes!![position]
                position++
            }
        }

        @JvmStatic
        fun initKey() {
            // transformChars reads all four keys in every round, so this must run before any
            // decoding.
            secondMixKey = '\uce09'
            secondRoundKey = '\ud097'
            firstMixKey = '\uc5b5'
            firstRoundKey = '\u717b'
        }

        // Deciphers the given character pairs and stores the text in out[0].
        private fun transformChars(s: String?, length: Int, out: Array<Any?>) {
            // s must be non-null and of even length, since chars are read in pairs. out keeps the
            // first length chars, so length must not exceed s.length.
            val input = s!!.toCharArray()
            val state = SpoofState()
            val decoded = CharArray(input.size)
            // state.index is written here only at the start. The loop therefore ends only when the
            // calls that receive state move it up to input.size.
            state.index = 0
            val pair = CharArray(2)
            stateCurrent = (stateNext + 47) % 128
            while (true) {
                val position = state.index
                if (position >= input.size) {
                    break
                }
                stateCurrent = (stateNext + 83) % 128
                pair[0] = input[position]
                pair[1] = input[position + 1]
                // sum starts at 58224 and falls by 40503 each round in plain Int arithmetic, with
                // no wrap to 16 bits: 58224, then 17721, then -22782.
                var sum = 58224
                var round = 0
                val intClass = Int::class.javaPrimitiveType
                while (round < 16) {
                    stateNext = (stateCurrent + 77) % 128
                    val second = pair[1]
                    val first = pair[0]
                    // The update of pair[1] mixes pair[0]: (first + sum) xor ((first shl 4) + the
                    // mix key cut to a char), plus first ushr 5. These go with the old pair[1] and
                    // the round key to the reflected method, whose Char becomes the new pair[1].
                    val mixed = (first.code + sum) xor
                        ((first.code shl 4) + (firstMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shifted = first.code ushr 5
                    val roundKey = firstRoundKey
                    val newSecond = try {
                        val args = arrayOfNulls<Any?>(4)
                        args[3] = roundKey.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = second.code
                        val methodCache = CommonConfigBuilder.cache
                        // Both half-updates share cache key 450110991, so the first lookup fills
                        // the cache and every later call reuses that Method.
                        var method = methodCache[450110991]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                ImageFormat.getBitsPerPixel(0) + 38,
                                (KeyEvent.keyCodeFromString("") + 26629).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 3086
                            ) as Class<*>
                            val nameOffset: Byte = 0
                            val nameLength: Byte = nameOffset
                            method = cls.getMethod(
                                decodeName(nameOffset.toShort(), nameLength, (nameLength + 1).toByte().toInt()),
                                intClass,
                                intClass,
                                intClass,
                                intClass
                            )
                            methodCache[450110991] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper, so the invoked method's own exception
                        // reaches the caller.
                        throw e.cause ?: e
                    }
                    pair[1] = newSecond
                    val oldFirst = pair[0]
                    // The second update reads the pair[1] just written and uses the second keys,
                    // so pair[1] must be updated before pair[0].
                    val mixedSecond = (newSecond.code + sum) xor
                        ((newSecond.code shl 4) + (secondMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedSecond = newSecond.code ushr 5
                    val secondKey = secondRoundKey
                    val newFirst = try {
                        val args = arrayOfNulls<Any?>(4)
                        args[3] = secondKey.code
                        args[2] = shiftedSecond
                        args[1] = mixedSecond
                        args[0] = oldFirst.code
                        val methodCache = CommonConfigBuilder.cache
                        var method = methodCache[450110991]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                View.resolveSize(0, 0) + 37,
                                (26629 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 3086
                            ) as Class<*>
                            val nameOffset: Byte = 0
                            val nameLength: Byte = nameOffset
                            val methodName = decodeName(nameOffset.toShort(), nameLength, (nameLength + 1).toByte().toInt())
                            val parameterTypes = arrayOfNulls<Class<*>>(4)
                            parameterTypes[0] = intClass
                            parameterTypes[1] = intClass
                            parameterTypes[2] = intClass
                            parameterTypes[3] = intClass
                            method = cls.getMethod(methodName, *parameterTypes)
                            methodCache[450110991] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    // sum changes only after both halves of a round are updated, so both halves
                    // see the same sum in that round.
                    sum -= 40503
                    round++
                }
                // Each input char gives one output char, so the output index equals the input
                // index.
                val outPosition = state.index
                decoded[outPosition] = pair[0]
                decoded[outPosition + 1] = pair[1]
                // After each pair, a reflected two-argument method cached under 2107310261
                // receives state in both slots.
                try {
                    val args = arrayOfNulls<Any?>(2)
                    args[1] = state
                    args[0] = state
                    val methodCache = CommonConfigBuilder.cache
                    var method = methodCache[2107310261]
                    if (method == null) {
                        val classId = 37 - (ViewConfiguration.getTapTimeout() shr 16)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val cls = CommonConfigBuilder.resolveClass(
                            classId,
                            ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                                + 26628).toChar(),
                            View.MeasureSpec.getSize(0) + 3085
                        ) as Class<*>
                        val nameOffset: Byte = 0
                        val nameLength: Byte = nameOffset
                        method = cls.getMethod(
                            decodeName(nameOffset.toShort(), nameLength, nameLength.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache[2107310261] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of decoded become the message.
            out[0] = String(decoded, 0, length)
        }

        @JvmStatic
        fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 238
        }

        /**
         * The parity of stateIndex + 97 picks the branch, and the sum modulo 128 becomes
         * stateSeed. With stateIndex 80 after the first invoke, next is 177, which is odd, so
         * stateSeed becomes 49 and the second branch runs.
         */
        private fun mediaType(e: Throwable) {
            val next = stateIndex + 97
            stateSeed = next % 128
            if (next % 2 == 0) {
                val logger = Logger2.handler
                // For a fade duration of 4 or more, duration * 31 exceeds 113, so length is 113.
                val length = 113 % (ViewConfiguration.getScrollBarFadeDuration() * 31)
                val out = arrayOfNulls<Any?>(1)
                transformChars("",
                    length, out)
                // This branch passes one extra null argument to logger.e after the message; the
                // other branch passes none.
                logger.e(e, (out[0] as String).intern(), *arrayOfNulls<Any?>(1))
                return
            }
            val logger = Logger2.handler
            // For any fade duration below 65536 the shift gives 0, so length is 64.
            val length = 64 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val out = arrayOfNulls<Any?>(1)
            transformChars("",
                length, out)
            logger.e(e, (out[0] as String).intern())
        }
    }
}
