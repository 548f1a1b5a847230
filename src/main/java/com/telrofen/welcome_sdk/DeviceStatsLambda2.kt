/*
 * Receives a nullable value on what is shaped as a failure callback, casts it to Throwable without
 * using it, and logs a runtime-built string at error level through Logger2. The companion init
 * fills the key bytes and seed, resets the step counters and fills the char table before creating
 * the shared instance. invoke calls runSecond, which passes a parameter array and a reverse flag
 * to decryptArray. That method copies a slice of the table after mapping each char through a
 * reflected method, optionally chains the slice through a running key, then rotates, reverses and
 * shifts it, and returns the string in out[0]. Reflected methods are looked up once and cached in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import logging.Logger2

/**
 * The argument is cast to Throwable?, so an argument of any other type raises ClassCastException
 * before anything is logged.
 */
internal class DeviceStatsLambda2 : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        // mask is written only in init, where it is set to 1, so temp is 88, counter becomes 88
        // and fifth is 0, which skips the throw after logging.
        val temp = mask + 87
        counter = temp % 128
        val fifth = temp % 2
        p0 as Throwable?
        runSecond()
        if (fifth != 0) {
            throw ArithmeticException()
        }
    }

    companion object {
        private var stringSeed: Int = 0
        private var charTable: CharArray? = null
        private var keys: ByteArray? = null
        /**
         * Step values kept modulo 128; their parity chooses the rotation and reversal branches in
         * decryptArray.
         */
        private var iterationState: Int = 0
        private var iterationNext: Int = 1
        private var counter: Int = 0
        private var mask: Int = 1

        @JvmField
        val instance: DeviceStatsLambda2

        init {
            stringSeed = 0
            initKeys()
            iterationState = 0
            iterationNext = 1
            counter = 0
            mask = 1

            initTables()

            instance = DeviceStatsLambda2()
            // mask is 1, so i is 96 and even; counter becomes 96 and the throw is skipped.
            val i = mask + 95
            counter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Writes 1-2*length bytes. The first is 111 minus offset, and each later byte adds the
         * next keys byte, read from 4+start*2 onward. Length 0 gives one byte and no keys reads;
         * length -1 gives 3 bytes and two reads.
         */
        private fun decodeString(offset: Byte, start: Byte, length: Byte): String {
            val doubled = length * 2
            var result = 111 - offset
            val source = keys
            var index = 4 + (start * 2)
            val output = ByteArray(1 - doubled)
            val lastIndex = 0 - doubled

            if (source == null) {
                result += index++
            }
            var i = 0
            while (true) {
                output[i] = result.toByte()
                if (i == lastIndex) {
                    return String(output, Charsets.ISO_8859_1)
                }
                val a = source!![index]
                i++
                index++
                result = a + result
            }
        }

        /**
         * mask is always 1 here, so step is 64 and even. The first branch is skipped and
         * decryptArray is called with reverse set to true.
         */
        private fun runSecond() {
            val step = mask + 63
            counter = step % 128
            if (step % 2 != 0) {
                val logger = Logger2.instance
                val decoyA: IntArray = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decryptArray("", decoyA, false, out)
                logger.e((out[0] as String).intern(), *arrayOfNulls<Any>(1))
                return
            }
            val logger = Logger2.instance
            val decoyA: IntArray = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            decryptArray("", decoyA, true, out)
            // Logs at error level with no format arguments, after interning the decoded text.
            logger.e((out[0] as String).intern())
        }

        // Cuts a segment out of the decoded char table, transforms it and stores the string in out[0]
        private fun decryptArray(substring: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            val substr = if (substring != null) substring.toByteArray(charset("")) else null
            val holder = IndexHolder()
            // params holds four ints in this order: the start index in the table, the slice
            // length, the shift amount and the rotation count.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = charTable
            val intType = Int::class.javaPrimitiveType

            // Uses the same per-char mapping as the other decoder, applied to a copy so charTable
            // is left as initTables set it.
            if (chars != null) {
                val size = chars.size
                val newCharTable = CharArray(size)
                for (i in 0 until size) {
                    iterationState = (iterationNext + 79) % 128
                    val current = chars[i]
                    val charValue = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-988135443)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = CommonConfigBuilder.resolveClass((if (scrollFriction > 0.0f) 1
                                    else if (scrollFriction == 0.0f) 0 else -1) + 78,
                                (11005 - Color.argb(0, 0, 0, 0)).toChar(), 1579 - KeyEvent.keyCodeFromString("")) as Class<*>
                            val b1 = 0.toByte()
                            val b2 = b1
                            method = type.getMethod(decodeString(b1, b2, b2), intType)
                            cache.put(-988135443, method)
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    newCharTable[i] = charValue
                }
                chars = newCharTable
            }

            // Copies the slice from start to start+length out of the mapped table; arraycopy
            // throws if the slice runs past the table.
            var charsIn = CharArray(length)
            System.arraycopy(chars, start, charsIn, 0, length)

            // When substr is present, each char is passed together with the previous output char,
            // starting from the zero char, into one of two reflected two-int methods. The method
            // is chosen by whether the substr byte at that position equals 1, so each output char
            // depends on the one before it.
            if (substr != null) {
                val charsOut = CharArray(length)
                holder.index = 0
                var keySeca = '\u0000'
                while (true) {
                    val j = holder.index
                    if (j >= length) {
                        charsIn = charsOut
                        break
                    }
                    if (substr[j] == 1.toByte()) {
                        val current = charsIn[j]
                        val charValue = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-1513621233)
                            if (method == null) {
                                method = (CommonConfigBuilder.resolveClass(Color.blue(0) + 74,
                                    (ExpandableListView.getPackedPositionType(0L) + 30965).toChar(),
                                    Color.green(0) + 371) as Class<*>).getMethod("", intType, intType)
                                cache.put(-1513621233, method)
                            }
                            (method as Method).invoke(null, current.code, keySeca.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        charsOut[j] = charValue
                    } else {
                        val current = charsIn[j]
                        val charValue = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-152933715)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val first = 39 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                                val second = (17520 - Color.argb(0, 0, 0, 0)).toChar()
                                val complexToFloat1 = TypedValue.complexToFloat(0)
                                val type = CommonConfigBuilder.resolveClass(first, second,
                                    1993 - (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1)) as Class<*>
                                val b1 = keys!!.size.toByte()
                                val b2 = (b1 - 4).toByte()
                                method = type.getMethod(decodeString(b1, b2, b2), intType, intType)
                                cache.put(-152933715, method)
                            }
                            (method as Method).invoke(null, current.code, keySeca.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        charsOut[j] = charValue
                    }
                    // keySeca is read from charsOut at holder.index before the reflected call on
                    // holder, so it holds the char just produced.
                    keySeca = charsOut[holder.index]
                    // holder.index is not written elsewhere in this loop, so the loop advances
                    // only through the reflected method that receives holder twice.
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(656832001)
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 44,
                                (48504 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                2072 - Drawable.resolveOpacity(0, 0)) as Class<*>
                            val b1 = (stringSeed and 5).toByte()
                            val b2 = (b1 - 1).toByte()
                            method = type.getMethod(decodeString(b1, b2, b2), Any::class.java, Any::class.java)
                            cache.put(656832001, method)
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // On an odd step the slice rotates left by rotation places. For example, with length 5
            // and rotation 2, "abcde" becomes "cdeab": the first 2 chars move to positions 3 and 4
            // and the remaining 3 move to 0 to 2.
            if (rotation > 0) {
                val step = iterationState + 23
                iterationNext = step % 128
                if (step % 2 == 0) {
                    val charsInii = CharArray(length)
                    System.arraycopy(charsIn, 1, charsInii, 0, length)
                    System.arraycopy(charsInii, 1, charsIn, length ushr rotation, rotation)
                    System.arraycopy(charsInii, rotation, charsIn, 0, length shr rotation)
                } else {
                    val charsInii = CharArray(length)
                    System.arraycopy(charsIn, 0, charsInii, 0, length)
                    val split = length - rotation
                    System.arraycopy(charsInii, 0, charsIn, split, rotation)
                    System.arraycopy(charsInii, rotation, charsIn, 0, split)
                }
                iterationNext = (iterationState + 63) % 128
            }

            // Reverses into a new array with reversed[i] = charsIn[length-1-i]; for example, "abc"
            // becomes "cba".
            if (reverse) {
                val step = iterationState + 115
                iterationNext = step % 128
                val reversed: CharArray
                if (step % 2 == 0) {
                    reversed = CharArray(length)
                    holder.index = 1
                } else {
                    reversed = CharArray(length)
                    holder.index = 0
                }
                while (true) {
                    var i = holder.index
                    if (i >= length) {
                        break
                    }
                    reversed[i] = charsIn[length - i - 1]
                    i++
                    holder.index = i
                }
                charsIn = reversed
            }

            // Subtracts params[2], the same value as shift, from every char code; a shift of 3
            // turns 'd' into 'a'.
            if (shift > 0) {
                iterationNext = (iterationState + 79) % 128
                holder.index = 0
                while (true) {
                    var i = holder.index
                    if (i >= length) {
                        break
                    }
                    iterationState = (iterationNext + 47) % 128
                    charsIn[i] = (charsIn[i].code - params[2]).toChar()
                    i++
                    holder.index = i
                }
            }
            out[0] = String(charsIn)
        }

        /**
         * Run from init. It sets the keys bytes and stringSeed, and stringSeed masked with 5
         * becomes the offset for one reflected method name.
         */
        @JvmStatic
        fun initKeys() {
            keys = byteArrayOf()
            stringSeed = 195
        }

        /**
         * Sets the table that decryptArray slices; decryptArray reads it into a local variable and
         * never writes it back.
         */
        @JvmStatic
        fun initTables() {
            charTable = charArrayOf()
        }
    }
}
