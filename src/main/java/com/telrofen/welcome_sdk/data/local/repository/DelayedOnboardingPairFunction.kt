/*
 * Supplies a two-argument function object that wraps two nullable Longs into a Pair, exposed
 * through a singleton INSTANCE built once in the companion initializer. Its constructor recovers
 * the reference's name and signature with decryptToResult. That function shifts each character,
 * passes it through a reflectively resolved method cached in CommonConfigBuilder.methodCache, and
 * may rotate and reverse the result. Method names for those lookups come from decodeString.
 * invoke, createPair and the initializer share the companion counters, which change on every call.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to the Pair constructor; its name and signature are stored encoded.
internal class DelayedOnboardingPairFunction private constructor(name: String, signature: String) :
    FunctionReferenceImpl(2, Pair::class.java, name, signature, 0),
    Function2<Long?, Long?, Any?> {

    constructor() : this(
        decryptToResult(
            true,
            KeyEvent.keyCodeFromString("") + 2,
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
            View.MeasureSpec.getSize(0) + 208,
            ""
        ).intern(),
        decryptToResult(
            false,
            KeyEvent.keyCodeFromString("") + 22,
            KeyEvent.normalizeMetaState(0) + 45,
            TextUtils.getCapsMode("", 0, 0) + 205,
            ""
        ).intern()
    )

    /**
     * counterB is 11 after init and stays odd: createPair sets counterA = counterB + 19 (even),
     * then counterB = counterA + 111 (odd), both mod 128. So step is always even and the pair is
     * returned; the first call gives step 72, counterA 30, counterB 13.
     */
    override fun invoke(first: Long?, second: Long?): Pair<Long?, Long?> {
        val step = counterB + 61
        counterA = step % 128
        val parity = step % 2
        if (parity != 0) {
            createPair(first, second)
            throw NullPointerException()
        }
        val pair = createPair(first, second)
        counterB = (counterA + 111) % 128
        return pair
    }

    companion object {
        /**
         * decodeTable feeds decodeString, and cacheKey is the second argument of the first
         * reflective method.
         */
        private var decodeTable: ByteArray? = null
        private var fixedTag: Int = 0
        private var cacheKey: Int = 0
        private var rotatingIndexA: Int = 0
        private var rotatingIndexB: Int = 0
        private var counterA: Int = 0
        private var counterB: Int = 0

        @JvmField
        val INSTANCE: DelayedOnboardingPairFunction

        /**
         * These assignments must come before INSTANCE is built, because its constructor runs
         * decryptToResult, which reads cacheKey and may call decodeString on decodeTable.
         * Afterwards step is 0 + 11 = 11, which is odd, so nothing is thrown and counterB becomes
         * 11.
         */
        init {
            decodeTable = byteArrayOf()
            fixedTag = 81
            rotatingIndexA = 0
            rotatingIndexB = 1
            counterA = 0
            counterB = 1
            cacheKey = -778713813
            INSTANCE = DelayedOnboardingPairFunction()
            val step = counterA + 11
            counterB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Builds a short method name from the embedded byte table.
        private fun decodeString(count: Short, offset: Int, seed: Int): String {
            // Yields 1 - 2*count characters. The first is seed*3 + 98, and each later one adds the
            // next table byte, read from offset*2 + 4. Bytes become chars by their unsigned value,
            // and with count 0 no table byte is read.
            val last = count * 2
            val table = decodeTable
            var value = seed * 3 + 98
            var position = offset * 2 + 4
            val bytes = ByteArray(1 - last)
            val end = 0 - last
            var index: Int
            if (table == null) {
                value = end + value
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == end) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += table!![position]
                position++
                index = next
            }
        }

        /**
         * Advances counterA from counterB, and invoke then derives counterB from this value.
         */
        private fun createPair(first: Long?, second: Long?): Pair<Long?, Long?> {
            val pair = Pair(first, second)
            counterA = (counterB + 19) % 128
            return pair
        }

        // Decodes an obfuscated string: every character is shifted, passed through a method
        // resolved reflectively (cached in CommonConfigBuilder.methodCache), then the result
        // is optionally rotated and reversed.
        private fun decryptToResult(
            reverse: Boolean,
            rotation: Int,
            length: Int,
            charOffset: Int,
            encoded: String?
        ): String {
            // encoded may be null only when length is 0, since each pass reads source!! at the
            // current index. length also must not exceed encoded's size.
            val source: CharArray?
            if (encoded != null) {
                source = encoded.toCharArray()
                rotatingIndexB = (rotatingIndexA + 57) % 128
            } else {
                source = null
            }
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                state.current = source!![position]
                // The character is first offset by charOffset; with offset 2, 'a' becomes 'c'.
                val shifted = (charOffset + state.current.code).toChar()
                chars[position] = shifted
                val key = cacheKey
                val methodCache = CommonConfigBuilder.methodCache
                val transformed: Char
                try {
                    // On a cache miss the owner class comes from CommonConfigBuilder.resolveClass
                    // and the method name from decodeString. The method is then stored, so later
                    // characters and calls skip the lookup.
                    var method = methodCache.get(597457832)
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 45,
                            AndroidCharacter.getMirror('0') + 9412,
                            2397 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        val zero: Byte = 0
                        val methodName = decodeString(zero.toShort(), zero.toInt(), zero.toInt())
                        method = owner.getMethod(
                            methodName,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache.put(597457832, method)
                    }
                    // This is a static call with the shifted code and cacheKey, and the Char it
                    // returns replaces the shifted one.
                    transformed = (method as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps the InvocationTargetException that
                    // Method.invoke puts around failures, so callers see the original exception.
                    throw e.cause ?: e
                }
                chars[position] = transformed
                try {
                    // A second cached static method, taking two Objects, receives the shared
                    // DecodeState twice.
                    var method = methodCache.get(182075930)
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 48,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 2532
                        ) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(
                            decodeString(zero.toShort(), zero.toInt(), zero + 1),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache.put(182075930, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                rotatingIndexA = (rotatingIndexB + 3) % 128
            }
            // Rotates left by rotation, which must lie within length for the copies to stay in
            // bounds. With length 5 and rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val shiftStart = state.shift
                System.arraycopy(copy, 0, chars, length - shiftStart, shiftStart)
                val shiftEnd = state.shift
                System.arraycopy(copy, shiftEnd, chars, 0, length - shiftEnd)
            }
            // Reversal runs after rotation, so the example above turns cdeab into baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    reversed[position] = chars[length - position - 1]
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        // Uses the same key as the main loop, so this lookup hits the entry stored
                        // there whenever that loop ran.
                        var method = methodCache.get(182075930)
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                Gravity.getAbsoluteGravity(0, 0) + 48,
                                KeyEvent.normalizeMetaState(0).toChar(),
                                2532 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(
                                decodeString(zero.toShort(), zero.toInt(), zero + 1),
                                Any::class.java,
                                Any::class.java
                            )
                            methodCache.put(182075930, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }
    }
}
