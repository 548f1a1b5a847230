/*
 * Reports a failure raised while an onboarding session is set up. invoke passes the Throwable to
 * handleError, which logs it under a message built at runtime and then calls
 * welcome.onSetupOnboardingError and wrapper.onError, in that order. decryptString builds the
 * message by running each character after a four-character header through helper methods. Those
 * helpers are found by reflection via CommonConfigBuilder and cached in its methodCache under
 * integer keys, and decodeString builds one helper's name from decodeTable. The guard and decrypt
 * counters are companion fields shared by every instance and stepped modulo 128, and no branch
 * here reads them.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import logging.Logger
import java.lang.reflect.Method
import kotlin.math.sign

internal class IncodeWelcomeOnboardingSessionCreated2(
    private val welcome: IncodeWelcome,
    private val wrapper: OnboardingListenerWrapper
) : Function1<Throwable, Unit> {
    private fun handleError(e: Throwable) {
        guardState = (guardStep + 89) % 128
        val length = PointF.length(0.0f, 0.0f)
        // Turns the length into a sign of -1, 0 or 1. PointF.length(0, 0) is 0, so the seed is 0.
        val seed = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
        val output = arrayOfNulls<Any>(1)
        decryptString("", seed, output)
        // decryptString fills output[0] with a String on every normal return, so the cast holds.
        // The text is interned before it is logged.
        Logger.e(e, (output[0] as String).intern())
        welcome.onSetupOnboardingError(e)
        wrapper.onError(e)
        guardStep = (guardState + 27) % 128
    }

    override fun invoke(p1: Throwable) {
        guardStep = (guardState + 3) % 128
        handleError(p1)
        guardStep = (guardState + 89) % 128
    }

    internal companion object {
        private var decodeTable: ByteArray? = null
        private var decodeBase = 0
        private var decryptState = 0
        private var decryptStep = 1
        private var guardState = 0
        private var guardStep = 1
        private var cipherKey: Long = 0

        init {
            initDecodeTable()
            decryptState = 0
            decryptStep = 1
            guardState = 0
            guardStep = 1
            cipherKey = -7590423631098706599L
        }

        // Builds a method name from the decode table, one byte per character.
        private fun decodeString(start: Int, lengthKey: Int, offset: Short): String {
            var index = start + 4
            // The result has 1 - 3 * lengthKey bytes, and its first byte is 116 - 2 * offset. Each
            // later byte adds the next decodeTable entry, starting at start + 5. Without a table
            // the first value becomes index + size.
            val size = 1 - lengthKey * 3
            val table = decodeTable
            var value = 116 - offset * 2
            val result = ByteArray(size)
            if (table == null) {
                value = index + size
            }
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = value.toByte()
                index++
                if (next == size) return String(result, Charsets.ISO_8859_1)
                value += table!![index]
                i = next
            }
        }

        // Decodes the characters after the 4-character header through reflectively resolved helpers.
        private fun decryptString(key: String, seed: Int, output: Array<Any?>) {
            decryptStep = (decryptState + 67) % 128
            val chars = key.toCharArray()
            val state = CharCipherState()
            val seededChars = CharCipherState.seedChars(cipherKey xor 0x8e22084c0e7873e5UL.toLong(), chars, seed)
            state.position = 4
            // Nothing in this method advances state.position. The loop ends only when the second
            // helper, which is handed state, moves it past the end of the array.
            while (state.position < seededChars.size) {
                val index = state.position
                val dataIndex = index - 4
                state.dataIndex = dataIndex
                // Each data character is XORed with header character index % 4, so position 6 uses
                // seededChars[2].
                val xorValue = (seededChars[index].code xor seededChars[index % 4].code).toLong()
                val methodCache = CommonConfigBuilder.methodCache
                val decoded = try {
                    // Each helper is resolved on first use and cached, so later calls skip class
                    // resolution and getMethod.
                    var method = methodCache[-1815179041]
                    if (method == null) {
                        val decoderClass = CommonConfigBuilder.resolveClass(
                            80 - SystemClock.uptimeMillis().sign,
                            (SystemClock.uptimeMillis().sign + 48233).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 445
                        ) as Class<*>
                        method = decoderClass.getMethod(
                            "",
                            *arrayOf<Class<*>?>(
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE
                            )
                        )
                        methodCache.put(-1815179041, method)
                    }
                    (method as Method).invoke(null, *arrayOf(xorValue, dataIndex.toLong(), cipherKey)) as Char
                } catch (th2: Throwable) {
                    // Reflection wraps a helper's exception in an InvocationTargetException.
                    // Rethrowing the cause passes the helper's own exception to the caller.
                    throw th2.cause ?: th2
                }
                seededChars[index] = decoded
                try {
                    var method = methodCache[-510646515]
                    if (method == null) {
                        val counterClass = CommonConfigBuilder.resolveClass(
                            87 - ExpandableListView.getPackedPositionType(0L),
                            Color.red(0).toChar(),
                            ViewConfiguration.getGlobalActionKeyTimeout().sign + 954
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        method = counterClass.getMethod(
                            decodeString(first.toInt(), second.toInt(), second.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (th2: Throwable) {
                    throw th2.cause ?: th2
                }
                decryptState = (decryptStep + 29) % 128
            }
            // Drops the four header characters, so the message has size - 4 characters.
            output[0] = String(seededChars, 4, seededChars.size - 4)
        }

        /**
         * Runs from the companion init before any decodeString call reads decodeTable. It also
         * sets decodeBase.
         */
        fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeBase = 42
        }
    }
}
