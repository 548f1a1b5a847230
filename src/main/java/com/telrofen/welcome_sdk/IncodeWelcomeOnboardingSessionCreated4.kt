/*
 * Reports an onboarding setup failure. invoke passes the Throwable to handleError, which logs it
 * under a message built at runtime and then calls welcome.onSetupOnboardingError and
 * wrapper.onError. decryptChars builds the message in two passes. In the first pass, each
 * character of cipherChars is turned into a Long by one reflected helper and transformed with its
 * position, cipherKey and xorValue by a second. A third helper steps the shared LongCipherState.
 * The second pass narrows the Longs to characters. The helpers are found through
 * CommonConfigBuilder.resolveClass, named by decodeString and cached in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import logging.Logger
import java.lang.reflect.Method
import kotlin.math.sign

internal class IncodeWelcomeOnboardingSessionCreated4(private val welcome: IncodeWelcome,
                                                      private val wrapper: OnboardingListenerWrapper,
) : Function1<Throwable, Unit> {
    private fun handleError(e: Throwable) {
        guardStep = (guardState + 3) % 128
        val xorValue = View.MeasureSpec.getMode(0).toChar()
        // xorValue is the MeasureSpec mode of 0, which has code 0. seed and size use system values
        // shifted right by 16, which gives 0 for any value below 65536, so seed is 0 and size is
        // 34 in that case.
        val seed = ViewConfiguration.getFadingEdgeLength() shr 16
        val size = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 34
        val output = arrayOfNulls<Any>(1)
        // decryptChars reads cipherChars[seed] through cipherChars[seed + size - 1], so
        // cipherChars must hold at least seed + size characters.
        decryptChars(xorValue, seed, size, output)
        Logger.e(e, (output[0] as String).intern())
        welcome.onSetupOnboardingError(e)
        wrapper.onError(e)
        guardState = (guardStep + 27) % 128
    }

    override fun invoke(p1: Throwable) {
        val step = guardStep + 55
        guardState = step % 128
        val parity = step % 2
        handleError(p1)
        if (parity != 0) {
            throw NullPointerException()
        }
        guardStep = (guardState + 97) % 128
    }

    internal companion object {
        private var decodeTable: ByteArray? = null
        private var decodeBase = 0
        private var decryptState = 0
        private var decryptStep = 1
        private var guardState = 0
        private var guardStep = 1
        /**
         * Holds the source characters for decryptChars, read from the seed offset onward.
         * cipherKey goes into every transform call.
         */
        private var cipherChars: CharArray? = null
        private var cipherKey: Long = 0
        /**
         * Runs once, on first use of the companion. initDecodeTable overwrites decodeBase with 135
         * right after it is set to 0, and it must run before decodeString reads decodeTable.
         */
        init {
            decodeBase = 0
            initDecodeTable()
            decryptState = 0
            decryptStep = 1
            guardState = 0
            guardStep = 1
            cipherChars = charArrayOf()
            cipherKey = 6432151064611860525L
        }
        // Builds a method name from the decode table, one byte per character.
        private fun decodeString(start: Int, lengthKey: Byte, offset: Int): String {
            var value = 100 - start
            // The result has 1 - 2 * lengthKey bytes, and the loop returns once i reaches -2 *
            // lengthKey. The first byte is 100 - start. Each later byte subtracts the next
            // decodeTable entry, starting at index 4 - 2 * offset.
            val doubled = lengthKey * 2
            val table = decodeTable
            var index = 3 - offset * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i = -1
            if (table == null) {
                // Without a table the first value becomes index - value. With lengthKey 0 no table
                // read follows.
                value = -value + index
                i = -1
            }
            while (true) {
                i++
                result[i] = value.toByte()
                if (i == last) return String(result, Charsets.ISO_8859_1)
                index++
                value = -table!![index] + value
            }
        }
        // Transforms each cipher character through reflectively resolved helpers, then builds the string.
        private fun decryptChars(xorValue: Char, seed: Int, size: Int, output: Array<Any?>) {
            val state = LongCipherState()
            val seededChars = LongArray(size)
            state.position = 0
            // The loop never advances state.position itself. It relies on the third helper, which
            // is handed state twice, to move it on.
            while (state.position < size) {
                val index = state.position
                decryptStep = (decryptState + 117) % 128
                val keyChar = cipherChars!![seed + index]
                val methodCache = CommonConfigBuilder.methodCache
                val encryptedCharValue = try {
                    // The resolveClass arguments are evaluated only while the cache key is still
                    // missing.
                    var method = methodCache[276083759]
                    if (method == null) {
                        val sourceClass = CommonConfigBuilder.resolveClass(
                            48 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            View.getDefaultSize(0, 0) + 2532
                        ) as Class<*>
                        // decodeBase 135 masked with 0xb is 3, and second is 0, so decodeString
                        // returns a single byte of value 97.
                        val first = (decodeBase and 0xb).toByte()
                        val second = (first - 3).toByte()
                        method = sourceClass.getMethod(
                            decodeString(first.toInt(), second, second.toInt()),
                            *arrayOf<Class<*>?>(
                                java.lang.Integer.TYPE
                            )
                        )
                        methodCache.put(276083759, method)
                    }
                    (method as Method).invoke(null, *arrayOf(keyChar.code)) as Long
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                // The second helper combines that Long with the position, cipherKey and the
                // xorValue code. Its result is stored by position for the second pass.
                seededChars[index] = try {
                    var method = methodCache[-408333954]
                    if (method == null) {
                        val transformClass = CommonConfigBuilder.resolveClass(
                            51 - ViewConfiguration.getZoomControlsTimeout().sign,
                            Color.green(0).toChar(),
                            ExpandableListView.getPackedPositionGroup(0L) + 3217
                        ) as Class<*>
                        // 135 masked with 1 is 1, and second is 0, which gives a one-byte name of
                        // value 99.
                        val first = (decodeBase and 1).toByte()
                        val second = (first - 1).toByte()
                        method = transformClass.getMethod(
                            decodeString(first.toInt(), second, second.toInt()),
                            *arrayOf<Class<*>?>(
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                java.lang.Integer.TYPE
                            )
                        )
                        methodCache.put(-408333954, method)
                    }
                    (method as Method).invoke(
                        null,
                        *arrayOf(
                            encryptedCharValue,
                            state.position.toLong(),
                            cipherKey,
                            xorValue.code
                        )
                    ) as Long
                } catch (th2: Throwable) {
                    throw th2.cause ?: th2
                }
                // Both second-pass lookups use this same cache key, so once it is resolved here
                // their resolveClass arguments are never evaluated.
                try {
                    var method = methodCache[-889968282]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val counterClass = CommonConfigBuilder.resolveClass(
                            38 - TextUtils.indexOf("", '0', 0, 0),
                            (17521 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            1993 - (Process.myTid() shr 22)
                        ) as Class<*>
                        // start, lengthKey and offset are all 0, so decodeString returns one byte
                        // of value 100.
                        val first: Byte = 0
                        val second = first
                        method = counterClass.getMethod(
                            decodeString(first.toInt(), second, second.toInt()),
                            *arrayOf<Class<*>?>(
                                Any::class.java,
                                Any::class.java
                            )
                        )
                        methodCache.put(-889968282, method)
                    }
                    (method as Method).invoke(null, *arrayOf(state, state))
                } catch (th3: Throwable) {
                    throw th3.cause ?: th3
                }
                decryptState = (decryptStep + 79) % 128
            }
            // Second pass: each Long is narrowed to Int and then to Char, which keeps its low 16
            // bits, and state.position is reset to walk the array again.
            val chars = CharArray(size)
            state.position = 0
            while (true) {
                val index = state.position
                // Once every position is filled, the String is written to output[0]. This is the
                // only normal exit.
                if (index >= size) {
                    output[0] = String(chars)
                    return
                }
                // Both branches store the same character and call the same counter helper. The
                // branch taken depends on the parity of decryptState + 49.
                val step = decryptState + 49
                decryptStep = step % 128
                if (step % 2 == 0) {
                    chars[index] = seededChars[index].toInt().toChar()
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-889968282]
                        if (method == null) {
                            val counterClass = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 39,
                                (17520 - (Process.myTid() shr 22)).toChar(),
                                1993 - TextUtils.indexOf("", "")
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            method = counterClass.getMethod(
                                decodeString(first.toInt(), second, second.toInt()),
                                *arrayOf<Class<*>?>(
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                            methodCache.put(-889968282, method)
                        }
                        (method as Method).invoke(null, *arrayOf(state, state))
                    } catch (th4: Throwable) {
                        throw th4.cause ?: th4
                    }
                    throw NullPointerException()
                } else {
                    chars[index] = seededChars[index].toInt().toChar()
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-889968282]
                        if (method == null) {
                            val counterClass = CommonConfigBuilder.resolveClass(
                                View.getDefaultSize(0, 0) + 39,
                                (17519 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                1993 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            method = counterClass.getMethod(
                                decodeString(first.toInt(), second, second.toInt()),
                                *arrayOf<Class<*>?>(
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                            methodCache.put(-889968282, method)
                        }
                        (method as Method).invoke(null, *arrayOf(state, state))
                    } catch (th5: Throwable) {
                        throw th5.cause ?: th5
                    }
                }
            }
        }
        /**
         * Sets decodeBase to 135, the value masked to build the first two helper names.
         */
        fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeBase = 135
        }
    }
}
