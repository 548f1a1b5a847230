/*
 * Logs a non-null Throwable together with a message built at run time: invoke calls logError,
 * which derives a char, a start offset and a length from platform values, has decryptChars fill a
 * one-slot array, and passes the interned text with the throwable to AnalyticsComponent.logger.
 * decryptChars works in two passes: the first turns charKey entries into longs through two
 * reflected helpers that mix in the index, cipherKey and the char; the second narrows each long to
 * a char. A ThresholdHolder carries the index between both passes and a third reflected helper.
 * Methods are cached under integer keys in CommonConfigBuilder.accessgetShowCloseButtonp.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import logging.AnalyticsComponent
import java.lang.reflect.Method

/**
 * Function1 over a non-null Throwable; callers share the INSTANCE built in the companion init.
 */
internal class WorkflowNodeErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        val i = counterB + 113
        counterA = i % 128
        val i1 = i % 2
        // Logging runs before the parity check on counterB + 113, so the throwable reaches the
        // logger whatever the counters hold.
        logError(p1)
        if (i1 != 0) {
            val i2 = 45 / 0
        }
    }

    companion object {
        private var cipherBytes: ByteArray? = null
        private var cipherSeed: Int = 0
        /**
         * Read by decryptChars at index i - index or i + index, depending on the branch chosen;
         * set by initCipherKey.
         */
        private var charKey: CharArray? = null
        /**
         * Passed unchanged as the third argument of the helper that produces each stored long.
         */
        private var cipherKey: Long = 0L
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var counterA: Int = 0
        private var counterB: Int = 0

        @JvmField
        val INSTANCE: WorkflowNodeErrorLogger

        /**
         * Cipher bytes, counters, charKey and cipherKey are all set before INSTANCE exists, so any
         * call through INSTANCE finds them ready.
         */
        init {
            initCipherBytes()
            stateA = 0
            stateB = 1
            counterA = 0
            counterB = 1
            initCipherKey()
            INSTANCE = WorkflowNodeErrorLogger()
            val i = counterB + 9
            counterA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds a method name from the cipher bytes.
        private fun decodeName(b1: Byte, b2: Byte, s: Short): String {
            // The output length is b1*4 + 1; every shown caller passes b1 = 0, so one byte is
            // stored and the method returns before cipherBytes is read.
            val i = b1 * 4
            val bs = cipherBytes
            // The stored byte depends on b2, so callers pass different b2 values to get a distinct
            // name for each helper.
            var i1 = 100 - b2
            var i2 = 3 - s * 4
            val bs1 = ByteArray(i + 1)
            var i3: Int
            if (bs == null) {
                i3 = 0
                // When cipherBytes is null, the start value comes from i2 and i instead of b2.
                i1 = i2 + i
            } else {
                i3 = 0
            }
            while (true) {
                i2++
                bs1[i3] = i1.toByte()
                if (i3 == i) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to a
                    // char in 0..255.
                    return java.lang.String(bs1, 0).toString()
                }
                i3++
                i1 += bs!![i2]
            }
        }

        // Decrypts a string from the key table; the helper methods are resolved by reflection and cached.
        private fun decryptChars(c: Char, i: Int, i1: Int, os: Array<Any?>) {
            // The holder's index is the counter for both passes; it is reset to 0 before each pass
            // and handed to the index helper.
            val thresholdp = ThresholdHolder()
            // One long per output char, with i1 as the output length; a length of 0 skips both
            // loops and returns an empty String without any reflected call.
            val ls = LongArray(i1)
            thresholdp.index = 0
            while (true) {
                val i2 = thresholdp.index
                // First pass done: the second pass converts each stored long to a char.
                if (i2 >= i1) {
                    val cs = CharArray(i1)
                    thresholdp.index = 0
                    while (true) {
                        val i3 = thresholdp.index
                        if (i3 >= i1) {
                            // stateB is updated once, after the whole string is built, and the
                            // result goes into os[0] before returning.
                            val s = String(cs)
                            stateB = (stateA + 57) % 128
                            os[0] = s
                            return
                        }
                        stateA = (stateB + 79) % 128
                        // Keeps the low 16 bits: for example 0x10041 becomes toInt 65601 and then
                        // char code 65.
                        cs[i3] = ls[i3].toInt().toChar()
                        // This loop never writes index itself, so it ends only if this call moves
                        // the holder's index on.
                        try {
                            val os1 = arrayOfNulls<Any>(2)
                            os1[1] = thresholdp
                            os1[0] = thresholdp
                            val methodCache = CommonConfigBuilder.accessgetShowCloseButtonp
                            var method = methodCache[-889968282]
                            if (method == null) {
                                val c1 = CommonConfigBuilder.BuildConfig(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 39,
                                    ((android.os.Process.myPid() shr 22) + 17520).toChar(),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 1993
                                ) as Class<*>
                                val b1 = 0.toByte()
                                val b2 = b1
                                method = c1.getMethod(decodeName(b1, b2, b2.toShort()), Any::class.java, Any::class.java)
                                methodCache[-889968282] = method
                            }
                            (method as Method).invoke(null, *os1)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The parity of stateA + 123 picks the charKey position: even reads charKey[i -
                // index], odd reads charKey[i + index], so with i = 10 and index 2 that is 8 or
                // 12. stateA is not written in this pass, so every char of one call takes the same
                // branch.
                val i3 = stateA + 123
                stateB = i3 % 128
                val i4 = i3 % 2
                val longType = Long::class.javaPrimitiveType
                val intType = Int::class.javaPrimitiveType
                if (i4 == 0) {
                    val c3 = charKey!![i - i2]
                    val methodCache = CommonConfigBuilder.accessgetShowCloseButtonp
                    // A cached helper taking one int turns the key char's code into a long.
                    val l = try {
                        val os1 = arrayOf<Any?>(c3.code)
                        var method = methodCache[276083759]
                        if (method == null) {
                            val c4 = CommonConfigBuilder.BuildConfig(
                                View.MeasureSpec.getSize(0) + 48,
                                View.MeasureSpec.getMode(0).toChar(),
                                Color.red(0) + 2532
                            ) as Class<*>
                            val b1 = 0.toByte()
                            val b2 = (b1 + 3).toByte()
                            method = c4.getMethod(decodeName(b1, b2, (b2 - 3).toByte().toShort()), intType)
                            methodCache[276083759] = method
                        }
                        (method as Method).invoke(null, *os1) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The index is read before the index helper runs, so each long mixes in its
                    // own position.
                    val l1 = thresholdp.index.toLong()
                    val key = cipherKey
                    // Combines the per-char long, its index, cipherKey and the code of c into the
                    // value stored for this position.
                    val longValue = try {
                        val os1 = arrayOfNulls<Any>(4)
                        os1[3] = c.code
                        os1[2] = key
                        os1[1] = l1
                        os1[0] = l
                        var method = methodCache[-408333954]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val c4 = CommonConfigBuilder.BuildConfig(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 50,
                                View.MeasureSpec.getSize(0).toChar(),
                                TextUtils.getTrimmedLength("") + 3217
                            ) as Class<*>
                            val b1 = 0.toByte()
                            val b2 = (b1 + 1).toByte()
                            method = c4.getMethod(decodeName(b1, b2, (b2 - 1).toByte().toShort()), longType, longType, longType, intType)
                            methodCache[-408333954] = method
                        }
                        (method as Method).invoke(null, *os1) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored long is converted to a char in the second pass.
                    ls[i2] = longValue
                    try {
                        val os1 = arrayOfNulls<Any>(2)
                        os1[1] = thresholdp
                        os1[0] = thresholdp
                        var method = methodCache[-889968282]
                        if (method == null) {
                            // The cache is keyed by the integer, not the class, so whichever
                            // branch misses first stores the Method, and the other branch then
                            // reuses it without evaluating its own BuildConfig arguments.
                            val c4 = CommonConfigBuilder.BuildConfig(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 39,
                                (17520 - View.resolveSize(0, 0)).toChar(),
                                1993 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            ) as Class<*>
                            val b1 = 0.toByte()
                            val b2 = b1
                            method = c4.getMethod(decodeName(b1, b2, b2.toShort()), Any::class.java, Any::class.java)
                            methodCache[-889968282] = method
                        }
                        (method as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Odd branch: reads forward from i, otherwise making the same three reflected
                    // calls under the same cache keys.
                    val c3 = charKey!![i + i2]
                    val methodCache = CommonConfigBuilder.accessgetShowCloseButtonp
                    val l = try {
                        val os1 = arrayOf<Any?>(c3.code)
                        var method = methodCache[276083759]
                        if (method == null) {
                            val c4 = CommonConfigBuilder.BuildConfig(
                                TextUtils.indexOf("", '0', 0, 0) + 49,
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 2533
                            ) as Class<*>
                            val b1 = 0.toByte()
                            val b2 = (b1 + 3).toByte()
                            method = c4.getMethod(decodeName(b1, b2, (b2 - 3).toByte().toShort()), intType)
                            methodCache[276083759] = method
                        }
                        (method as Method).invoke(null, *os1) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val l1 = thresholdp.index.toLong()
                    val key = cipherKey
                    // Same four arguments in the same order as the even branch: per-char long,
                    // index, cipherKey and the code of c.
                    val longValue = try {
                        val os1 = arrayOfNulls<Any>(4)
                        os1[3] = c.code
                        os1[2] = key
                        os1[1] = l1
                        os1[0] = l
                        var method = methodCache[-408333954]
                        if (method == null) {
                            val i5 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 50
                            val length = PointF.length(0.0f, 0.0f)
                            val c4 = CommonConfigBuilder.BuildConfig(
                                i5,
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3217
                            ) as Class<*>
                            val b1 = 0.toByte()
                            val b2 = (b1 + 1).toByte()
                            method = c4.getMethod(decodeName(b1, b2, (b2 - 1).toByte().toShort()), longType, longType, longType, intType)
                            methodCache[-408333954] = method
                        }
                        (method as Method).invoke(null, *os1) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Written to the same slot ls[index] as in the even branch, so which branch
                    // ran does not affect where results land.
                    ls[i2] = longValue
                    try {
                        val os1 = arrayOfNulls<Any>(2)
                        os1[1] = thresholdp
                        os1[0] = thresholdp
                        var method = methodCache[-889968282]
                        if (method == null) {
                            val c4 = CommonConfigBuilder.BuildConfig(
                                39 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (Color.alpha(0) + 17520).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1993
                            ) as Class<*>
                            val b1 = 0.toByte()
                            val b2 = b1
                            method = c4.getMethod(decodeName(b1, b2, b2.toShort()), Any::class.java, Any::class.java)
                            methodCache[-889968282] = method
                        }
                        (method as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        /**
         * Computes decryptChars' inputs from Color.green, ViewConfiguration and TextUtils values,
         * then passes the interned result with the throwable to the logger's e method.
         */
        private fun logError(e: Throwable) {
            counterB = (counterA + 23) % 128
            val a1 = AnalyticsComponent.logger
            val c = (7931 - Color.green(0)).toChar()
            val i = ViewConfiguration.getPressedStateDuration() shr 16
            // i1 becomes the output length, and so the size of both the long array and the char
            // array in decryptChars.
            val i1 = 49 - TextUtils.getOffsetAfter("", 0)
            val os = arrayOfNulls<Any>(1)
            decryptChars(c, i, i1, os)
            // The cast holds because decryptChars returns normally only after storing a String in
            // os[0]; any exception propagates before the logger call.
            a1.e(e, (os[0] as String).intern())
            // counterA is refreshed from counterB after logging, so the next invoke starts from a
            // new value.
            val i2 = counterB + 33
            counterA = i2 % 128
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initCipherBytes() {
            // Read only by decodeName, which indexes it only when building a name longer than one
            // byte.
            cipherBytes = byteArrayOf()
            cipherSeed = 88
        }

        @JvmStatic
        fun initCipherKey() {
            // Called from the companion init after the counters are set and before INSTANCE is
            // created.
            charKey = charArrayOf()
            cipherKey = 1577882805014906353L
        }
    }
}
