/*
 * Receives onboarding-session callbacks and turns each into the outcome of a single-value reactive
 * emitter. A created session stores the interview id, when one is given, against sessionConfig and
 * then emits the flow config from the pair's first element. A cancellation or an error fails the
 * emitter instead. Each callback builds its text at call time through the companion's decode,
 * which copies a slice of a shared character table, passes the characters through reflectively
 * loaded methods cached in CommonConfigBuilder.methodCache, and then rotates, reverses and shifts
 * the result.
 */
package com.telrofen.welcome_sdk

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener

import java.lang.reflect.Method

import kotlin.Pair

import reactive.ActionButton

import logging.Logger2

/**
 * Only pair.first is read by these callbacks, and the emitter receives exactly one terminal signal
 * per callback.
 */
internal class DelayedOnboardingSessionListener(
    private val handler: SyncDelayedOnboardingHandler,
    private val sessionConfig: SessionConfigEntity,
    private val emitter: ActionButton<FlowConfigEntity>,
    private val pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>,
) : OnboardingSessionListener {

    override fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String) {
        val message = arrayOfNulls<Any>(1)
        decode("", intArrayOf(), true, message)
        Logger2.shared.d((message[0] as String).intern())
        // A null interview id skips the update, but success is still emitted below.
        if (interviewId != null) {
            handler.delayedOnboardingHandler.updateInterviewId(interviewId, sessionConfig)
        }

        // Success is emitted only after the update call returns, so subscribers see the flow
        // config once the interview id has been handed to the handler.
        emitter.onSuccess(pair.first.flowConfig)
    }

    override fun onUserCancelled() {
        val message = arrayOfNulls<Any>(1)
        // This is the one callback that passes false for reverse, so its text skips the reversal
        // step in decode.
        decode("", intArrayOf(), false, message)
        // A cancellation reaches subscribers as a failure, not as a success with empty data.
        emitter.onError(IllegalStateException((message[0] as String).intern()))
    }

    override fun onError(error: Throwable) {
        val message = arrayOfNulls<Any>(1)
        decode("", intArrayOf(), true, message)
        // The error is logged first, and the original throwable is then forwarded unchanged.
        Logger2.shared.e(error, (message[0] as String).intern())
        emitter.onError(error)
    }

    companion object {
        /**
         * Shared mutable decoder state: decodeName reads nameBytes, and decode slices
         * encodedChars.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var encodedChars: CharArray? = null

        /**
         * Runs once, when the class is first used, setting the name data before the character
         * table so that both are ready before any callback calls decode.
         */
        init {
            initDecoder()
            encodedChars = charArrayOf()
        }

        fun initDecoder() {
            nameBytes = byteArrayOf()
            nameSeed = 225
        }

        // Builds a reflective method name from nameBytes
        private fun decodeName(first: Byte, second: Byte, third: Short): String {
            val source = nameBytes
            // Position starts at 4 - 4*second, the first byte is first + 107, and the length is 1
            // - 4*third. For example, third 0 gives length 1, so the loop returns after writing
            // one byte and never indexes nameBytes.
            var position = 4 - second * 4
            val start = first + 107
            val length = 1 - third * 4
            val result = ByteArray(length)
            var value: Int
            var index: Int
            if (source == null) {
                value = -start + position++
                index = 0
            } else {
                value = start
                index = 0
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each further byte is the previous value minus the next nameBytes entry, so every
                // byte depends on all earlier ones; ISO-8859-1 maps each byte to exactly one char.
                val current = source!![position]
                position++
                value = -current + value
                index = next
            }
        }

        // Decodes an encoded string and stores it in out[0]
        private fun decode(text: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            val bytes = if (text != null) (text as java.lang.String).getBytes("") else null
            val state = DecoderState()
            // params holds four values: the table offset, the output length, a per-char
            // subtraction, and a rotation count.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = encodedChars
            val intClass = Int::class.javaPrimitiveType
            // When the table is set, every char is first mapped through a one-int reflective
            // method. The Method is looked up once and kept under a fixed cache key, so later
            // calls skip class loading.
            if (chars != null) {
                val size = chars.size
                val converted = CharArray(size)
                for (index in 0 until size) {
                    val current = chars[index]
                    converted[index] = try {
                        var method = CommonConfigBuilder.methodCache[-988135443]
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val loaded = CommonConfigBuilder.loadClass(
                                KeyEvent.keyCodeFromString("") + 79,
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 11004).toChar(),
                                TextUtils.getCapsMode("", 0, 0) + 1579,
                            ) as Class<*>
                            // The method name's arguments come from nameBytes: first is its size
                            // as a byte, and second is four less than that.
                            val first = nameBytes!!.size.toByte()
                            val second = (first - 4).toByte()
                            method = loaded.getMethod(decodeName(first, second, second.toShort()), intClass)
                            CommonConfigBuilder.methodCache[-988135443] = method
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exceptions in
                        // InvocationTargetException. Rethrowing the cause surfaces the real
                        // exception, and lookup failures without a cause are rethrown as they are.
                        throw e.cause ?: e
                    }
                }
                chars = converted
            }
            var result = CharArray(length)
            // offset + length must fit inside the table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(chars, offset, result, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                state.index = 0
                // key starts as the zero char and then carries each decoded char forward, so each
                // output char depends on the one before it.
                var key = '\u0000'
                while (state.index < length) {
                    val position = state.index
                    val current = result[position]
                    // A byte equal to 1 at the same position of the input text selects the first
                    // two-argument method; any other byte selects the second.
                    if (bytes[position].toInt() == 1) {
                        decoded[position] = try {
                            var method = CommonConfigBuilder.methodCache[-1513621233]
                            if (method == null) {
                                method = (CommonConfigBuilder.loadClass(
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 74,
                                    (TextUtils.indexOf("", "", 0, 0) + 30965).toChar(),
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 371,
                                ) as Class<*>).getMethod("", intClass, intClass)
                                CommonConfigBuilder.methodCache[-1513621233] = method
                            }
                            (method as Method).invoke(null, current.code, key.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            var method = CommonConfigBuilder.methodCache[-152933715]
                            if (method == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                val loaded = CommonConfigBuilder.loadClass(
                                    39 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 17519).toChar(),
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 1993,
                                ) as Class<*>
                                method = loaded.getMethod(decodeName(0, 0, 0), intClass, intClass)
                                CommonConfigBuilder.methodCache[-152933715] = method
                            }
                            (method as Method).invoke(null, current.code, key.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    key = decoded[state.index]
                    // state.index is not changed anywhere else in this loop, so the loop moves
                    // forward only through this call, which receives state as both arguments.
                    try {
                        var method = CommonConfigBuilder.methodCache[656832001]
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val loaded = CommonConfigBuilder.loadClass(
                                AndroidCharacter.getMirror('0').code - 5,
                                ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 48503).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2072,
                            ) as Class<*>
                            method = loaded.getMethod(decodeName(3, 0, 0), Any::class.java, Any::class.java)
                            CommonConfigBuilder.methodCache[656832001] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = decoded
            }
            // This is a left rotation. With length 5 and rotation 2, split is 3, so "abcde"
            // becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // For example, "abc" becomes "cba".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    state.index++
                }
                result = reversed
            }
            // Each char code drops by params[2]; with a shift of 3, code 100 becomes 97.
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    result[state.index] = (result[state.index].code - params[2]).toChar()
                    state.index++
                }
            }
            out[0] = String(result)
        }
    }
}
