/*
 * Logs a workflow-fetch failure and passes it on to an optional listener, acting as a (Throwable)
 * -> Unit callback. invoke hands the throwable to onError, which builds its log message with the
 * companion's decode routine and then calls the listener if one is set. decode turns an encoded
 * string into text by shifting each character, passing it through a method found by reflection and
 * cached in CommonConfigBuilder.methodCache, then optionally rotating and reversing the result.
 * The companion's counters and key are static, so every instance shares and updates them.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.listeners.FetchWorkflowListener
import java.lang.reflect.Method
import kotlin.math.sign
import logging.Logger2

/**
 * Being a function type, an instance can be passed wherever a (Throwable) -> Unit error callback
 * is expected.
 */
internal class FetchWorkflowsErrorHandler(
    private val listener: FetchWorkflowListener?
) : (Throwable) -> Unit {
    companion object {
        private var methodNameBytes: ByteArray? = null
        private var methodNameKey: Int = 0

        /**
         * The init block sits after the methodNameBytes and methodNameKey declarations because
         * companion initializers run in source order; placed earlier, their initial null and 0
         * would overwrite what initMethodNameBytes assigns.
         */
        init {
            initMethodNameBytes()
        }

        private var decoderCounterA: Int = 0
        private var decoderCounterB: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var charKey: Int = -778713626

        @JvmStatic
        fun initMethodNameBytes() {
            methodNameBytes = byteArrayOf()
            methodNameKey = 127
        }

        // Builds the name of a reflectively looked-up method from the key bytes
        private fun methodName(count: Byte, offset: Int, seed: Byte): String {
            // The output is count * 4 + 1 bytes and the first is derived from seed, so with count
            // 0 the loop returns a one-character name without ever reading the key bytes.
            var value = seed * 3 + 98
            val bytes = methodNameBytes
            val last = count * 4
            var position = 4 - offset * 3
            val out = ByteArray(last + 1)
            var index = 0
            // With no key bytes the start value is negated and the read position moves one
            // further; any later read needs non-null bytes, so in that state only count 0 returns
            // normally.
            if (bytes == null) {
                value = -value + last
                position++
            }
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the running value minus the next key byte, so the output is a
                // running difference over the key array starting at position 4 - offset * 3.
                index++
                value = -bytes!![position] + value
                position++
            }
        }

        // Moves the decoder state on to the next character
        private fun advance(state: RotationCipherState, resolveOwner: () -> Any?) {
            try {
                val cache = CommonConfigBuilder.methodCache
                // The resolved Method is cached under a fixed integer key in the shared cache, so
                // resolveOwner runs only on the first call and its arguments matter only then.
                var method = cache[182075930]
                if (method == null) {
                    method = (resolveOwner() as Class<*>)
                        .getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                    cache[182075930] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the invoked method in
                // InvocationTargetException; rethrowing the cause lets callers see the original
                // exception.
                throw e.cause ?: e
            }
        }

        // Shifts, transforms, rotates and optionally reverses the encoded characters
        private fun decode(
            reverse: Boolean,
            rotation: Int,
            length: Int,
            offset: Int,
            encoded: String?
        ): String {
            val step = decoderCounterB + 33
            decoderCounterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val source = encoded?.toCharArray()
            val state = RotationCipherState()
            // chars has exactly length slots regardless of the size of encoded, so encoded must
            // hold at least length characters.
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = source!![index]
                // First step per character: add offset to its code; toChar keeps only the low 16
                // bits, so an offset of 65536 acts like 0.
                val shifted = (offset + state.current.code).toChar()
                chars[index] = shifted
                val key = charKey
                // The shifted code and charKey go through a static (Int, Int) method resolved once
                // by reflection, and its Char result replaces the shifted value in chars.
                chars[index] = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[597457832]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = CommonConfigBuilder.resolveClass(
                            globalActionKeyTimeout.sign + 44,
                            (9460 - TextUtils.indexOf("", "", 0)).toChar(),
                            Color.green(0) + 2397
                        ) as Class<*>
                        method = owner.getMethod(
                            methodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[597457832] = method
                    }
                    (method as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The loop body never changes state.index itself, so the loop ends only through
                // this call's effect on the state.
                advance(state) {
                    CommonConfigBuilder.resolveClass(
                        48 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        2532 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    )
                }
            }
            // Rotates left by rotation places: the tail from rotation onward moves to the front
            // and the first rotation characters move to the end, so length 5 with rotation 2 turns
            // abcde into cdeab; rotation must not exceed length.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                decoderCounterB = (decoderCounterA + 123) % 128
                while (state.index < length) {
                    val index = state.index
                    val reverseStep = decoderCounterA + 121
                    decoderCounterB = reverseStep % 128
                    if (reverseStep % 2 == 0) {
                        reversed[index] = chars[length - index]
                        advance(state) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            CommonConfigBuilder.resolveClass(
                                49 - globalActionKeyTimeout.sign,
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                2532 - TextUtils.getOffsetAfter("", 0)
                            )
                        }
                    } else {
                        // Fills reversed from the back of chars, so cdeab becomes baedc.
                        reversed[index] = chars[length - index - 1]
                        advance(state) {
                            CommonConfigBuilder.resolveClass(
                                Drawable.resolveOpacity(0, 0) + 48,
                                TextUtils.getTrimmedLength("").toChar(),
                                Color.red(0) + 2532
                            )
                        }
                    }
                }
                chars = reversed
            }
            return String(chars)
        }
    }

    /**
     * Logs the throwable at error level with a decoded message, then notifies the listener.
     */
    private fun onError(throwable: Throwable) {
        counterB = (counterA + 105) % 128
        val logger = Logger2.instance
        val rotation = 19 - TextUtils.indexOf("", "", 0)
        val length = 72 - AndroidCharacter.getMirror('0').code
        val offset = 288 - (ViewConfiguration.getTapTimeout() shr 16)
        // intern returns the pooled canonical instance, so repeated errors log the same String
        // object.
        logger.e(throwable, decode(true, rotation, length, offset, "").intern())
        // The let block yields the listener call's result, so the run branch runs when that result
        // is null, including when no listener was given, and then only moves a counter.
        listener?.let {
            counterA = (counterB + 119) % 128
            it.onError(throwable)
        } ?: run {
            counterA = (counterB + 115) % 128
        }
    }

    /**
     * Entry point when the handler is used as a function; the modulo keeps counterA within 0 to
     * 127.
     */
    override fun invoke(throwable: Throwable) {
        val step = counterB + 35
        counterA = step % 128
        val parity = step % 2
        onError(throwable)
        if (parity != 0) {
            val trap: Int = 26 / 0
        }
        counterA = (counterB + 73) % 128
    }
}
