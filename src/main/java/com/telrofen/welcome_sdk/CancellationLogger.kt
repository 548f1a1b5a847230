/*
 * Passes a possibly null Throwable from invoke to logCancellation, which has decryptChars build a
 * message at run time and hands both to AnalyticsComponent.logger. The companion object holds all
 * shared state: cipherBytes and cipherKey, set once in its init block, and two counter pairs
 * (stateA/stateB for decryptChars, counterA/counterB for invoke and logCancellation) that calls
 * advance modulo 128. decryptChars looks its helpers up by reflection, naming one through
 * decodeName, and stores each Method in CommonConfigBuilder.accessgetShowCloseButtonp under an
 * integer key so later calls reuse it.
 */
package com.telrofen.welcome_sdk

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import logging.AnalyticsComponent
import java.lang.reflect.Method

/**
 * Implements Function1 so it can be passed wherever a (Throwable?) -> Unit callback is expected;
 * callers share the INSTANCE built in the companion init.
 */
internal class CancellationLogger : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        // counterB is derived from counterA and stays in 0..127 because of the modulo; for example
        // counterA = 0 gives 25, an odd sum.
        val i = counterA + 25
        counterB = i % 128
        val i1 = i % 2
        // Logging runs before the parity check, so the throwable reaches the logger whatever the
        // counter values are.
        logCancellation(p1)
        if (i1 == 0) {
            throw NullPointerException()
        }
        val i2 = counterA + 75
        counterB = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Read only by decodeName, which indexes it only when the name it builds is longer than
         * one byte.
         */
        private var cipherBytes: ByteArray? = null
        private var cipherSeed: Int = 0
        /**
         * Set once by initCipherKey; decryptChars passes it XORed with a constant to
         * isShowCloseButton.values and passes it unchanged to the per-char helper.
         */
        private var cipherKey: Long = 0L
        /**
         * Apart from init, stateA and stateB change only inside decryptChars, and counterA and
         * counterB only in invoke and logCancellation.
         */
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var counterA: Int = 0
        private var counterB: Int = 0

        @JvmField
        val INSTANCE: CancellationLogger

        /**
         * The cipher bytes, counters and key are all set before INSTANCE is built, so any call
         * made through INSTANCE finds them in place.
         */
        init {
            initCipherBytes()
            stateA = 0
            stateB = 1
            counterA = 0
            counterB = 1
            initCipherKey()
            INSTANCE = CancellationLogger()
            val i = counterA + 29
            counterB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Builds a method name from the cipher bytes.
        private fun decodeName(i: Int, i1: Int, s: Short): String {
            // The output length is 1 - s*2, so with s = 0, which every shown caller passes, one
            // byte is stored and the loop returns before cipherBytes is ever indexed.
            val bs = cipherBytes
            // i2 starts one position early because it is incremented before each lookup in the
            // loop.
            var i2 = 3 - i1 * 4
            var i3 = 116 - i * 4
            val i4 = 1 - s * 2
            val bs1 = ByteArray(i4)
            var i5: Int
            if (bs == null) {
                i3 = -i3 + i4
                i5 = 0
            } else {
                i5 = 0
            }
            while (true) {
                val i6 = i5 + 1
                bs1[i5] = i3.toByte()
                i2++
                if (i6 == i4) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to a
                    // char in 0..255.
                    return java.lang.String(bs1, 0).toString()
                }
                // Each further byte is the running value minus the next cipher byte.
                i3 = -bs!![i2] + i3
                i5 = i6
            }
        }

        /**
         * Both branches fetch the logger, compute an int from AndroidCharacter.getMirror, have
         * decryptChars fill a one-slot array, and pass the throwable and the interned result to
         * the logger's e method.
         */
        private fun logCancellation(e: Throwable?) {
            val i = counterA + 53
            counterB = i % 128
            if (i % 2 == 0) {
                val a1 = AnalyticsComponent.logger
                val i1 = AndroidCharacter.getMirror('\u007F').code * 115
                val os = arrayOfNulls<Any>(1)
                decryptChars("", i1, os)
                // The cast relies on decryptChars having stored a String in os[0]; intern returns
                // the pooled instance of that text.
                a1.e(e, (os[0] as String).intern())
            } else {
                val a1 = AnalyticsComponent.logger
                val i1 = 48 - AndroidCharacter.getMirror('0').code
                val os = arrayOfNulls<Any>(1)
                decryptChars("", i1, os)
                a1.e(e, (os[0] as String).intern())
            }
            // counterA is refreshed from counterB after logging, so the next invoke starts from a
            // new value.
            counterA = (counterB + 101) % 128
        }

        // Decrypts a string; the helper methods are resolved by reflection and cached.
        private fun decryptChars(s: String?, i: Int, os: Array<Any?>) {
            val i1 = stateA + 83
            stateB = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            val cs: CharArray?
            if (s != null) {
                cs = s.toCharArray()
                stateA = (stateB + 67) % 128
            } else {
                cs = null
            }
            // button carries the loop state shared with the reflected helper: ApiManager is the
            // char index and getCameraFacing is that index minus 4.
            val button = isShowCloseButton()
            val cs1 = isShowCloseButton.values(cipherKey xor 0x8e22084c0e7873e5uL.toLong(), cs, i)
            // Processing starts at index 4 because chars 0..3 serve as a repeating XOR mask
            // (cs1[i2 % 4]) and are dropped from the result.
            button.ApiManager = 4
            while (true) {
                // The loop ends only when ApiManager reaches cs1.size, and this method never
                // writes ApiManager after setting it to 4, so progress depends on the second
                // reflected call, which receives button.
                val i2 = button.ApiManager
                if (i2 >= cs1.size) {
                    break
                }
                stateA = (stateB + 89) % 128
                val i3 = i2 - 4
                button.getCameraFacing = i3
                // Example: at index 6 the mask is cs1[6 % 4] = cs1[2], and the XOR of the two char
                // codes is passed to the helper as a long.
                val l = (cs1[i2].code xor cs1[i2 % 4].code).toLong()
                val l1 = i3.toLong()
                val l2 = cipherKey
                val methodCache = CommonConfigBuilder.accessgetShowCloseButtonp
                val charValue = try {
                    val os1 = arrayOfNulls<Any>(3)
                    os1[2] = l2
                    os1[1] = l1
                    os1[0] = l
                    // The cached Method is reused when present; on a miss its class comes from
                    // CommonConfigBuilder.BuildConfig, the method is found by three long
                    // parameters and then stored under the same key.
                    var method = methodCache[-1815179041]
                    if (method == null) {
                        val c = CommonConfigBuilder.BuildConfig(
                            78 - ExpandableListView.getPackedPositionChild(0L),
                            (TextUtils.indexOf("", '0') + 48235).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 445
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = c.getMethod("", longType, longType, longType)
                        methodCache[-1815179041] = method
                    }
                    (method as Method).invoke(null, *os1) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so the helper's own exception propagates, and
                    // falls back to the wrapper when it has no cause.
                    throw e.cause ?: e
                }
                cs1[i2] = charValue
                try {
                    val os1 = arrayOfNulls<Any>(2)
                    os1[1] = button
                    os1[0] = button
                    var method = methodCache[-510646515]
                    if (method == null) {
                        val i4 = 86 - android.os.Process.getGidForName("")
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val c = CommonConfigBuilder.BuildConfig(
                            i4,
                            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar(),
                            955 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val b1 = 0.toByte()
                        val b2 = b1
                        method = c.getMethod(decodeName(b1.toInt(), b2.toInt(), b2.toShort()), Any::class.java, Any::class.java)
                        methodCache[-510646515] = method
                    }
                    (method as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stateB = (stateA + 123) % 128
            }
            // Skips the four mask chars, so a result of n chars requires cs1 to hold n + 4.
            os[0] = String(cs1, 4, cs1.size - 4)
        }

        @JvmStatic
        fun initCipherKey() {
            // Called from the companion init after the counters are set and before INSTANCE is
            // created.
            cipherKey = -2859686844307754669L
        }

        @JvmStatic
        fun initCipherBytes() {
            cipherBytes = byteArrayOf()
            cipherSeed = 73
        }
    }
}
