/*
 * Builds a string at runtime from a char table, an integer key and helper methods found by
 * reflection, and writes it to the debug log through Logger2 whenever the callback runs. The
 * companion init fills the key bytes first, then resets the step counters, then fills the table,
 * key and flags, and only then creates the shared instance, so the decoding methods see filled
 * fields. invoke calls runDecoded, which picks a table offset and hands it to decryptArray, which
 * returns its string through a one-slot array. counter, mask, iterationState and iterationNext are
 * shared mutable step values kept modulo 128, and their parity picks branches.
 */
package com.telrofen.welcome_sdk

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import logging.Logger2

/**
 * Singleton one-argument callback; the ResponseSuccess it receives is never read, and running it
 * only produces the log call.
 */
internal class DeviceStatsLambda1 : Lambda<Unit>(1), Function1<ResponseSuccess, Unit> {
    override fun invoke(p0: ResponseSuccess) {
        // counter is written only in init, where it is set to 0, so mask becomes 37 here and 35
        // after the log call.
        mask = (counter + 37) % 128
        runDecoded()
        mask = (counter + 35) % 128
    }

    companion object {
        private var stringSeed: Int = 88
        /**
         * Table that decryptArray indexes after mapping each char through a reflected method;
         * initTables sets it.
         */
        private var charTable: CharArray? = null
        /**
         * Bytes that decodeString reads after its first output byte to build method names for
         * reflection; initKeys sets them.
         */
        private var keys: ByteArray? = null
        /**
         * Step values rewritten modulo 128 inside decryptArray, where their parity chooses between
         * branches.
         */
        private var iterationState: Int = 0
        private var iterationNext: Int = 1
        private var counter: Int = 0
        private var mask: Int = 1
        /**
         * Mapped through a reflected int-to-int method, and the result is subtracted from every
         * output char.
         */
        private var key: Int = 0
        /**
         * decryptArray tests flagB before flagA, so with both true, as initTables sets them, the
         * data-bytes path runs and the flagA path is never reached.
         */
        private var flagA: Boolean = false
        private var flagB: Boolean = false

        @JvmField
        val instance: DeviceStatsLambda1

        /**
         * Keys are filled before the counters are reset and the tables are set, and the instance
         * is built last, after every field it depends on.
         */
        init {
            initKeys()
            iterationState = 0
            iterationNext = 1
            counter = 0
            mask = 1

            initTables()

            instance = DeviceStatsLambda1()
            // With counter at 0, i is 5 and mask becomes 5; the odd value skips the throw.
            val i = counter + 5
            mask = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Produces length*2+1 ISO-8859-1 bytes. The first byte is 121 minus seed, and each later
         * byte is the previous value minus the next keys byte, read from offset*2+4 onward. For
         * length 0 it returns the single start byte without reading keys.
         */
        private fun decodeString(seed: Int, offset: Short, length: Byte): String {
            val lastIndex = length * 2
            var index = offset * 2 + 4
            var result = 121 - seed
            val source = keys
            val charsOut = ByteArray(lastIndex + 1)
            if (source == null) {
                index++
                result = -result + lastIndex
            }
            var j = 0
            while (true) {
                charsOut[j] = result.toByte()
                if (j == lastIndex) {
                    return String(charsOut, Charsets.ISO_8859_1)
                }
                val next = source!![index]
                j++
                index++
                result = -next + result
            }
        }

        /**
         * counter is 0, so i is 75 and odd, which selects the else branch.
         */
        private fun runDecoded() {
            val i = counter + 75
            mask = i % 128
            if (i % 2 == 0) {
                val logger = Logger2.instance
                val threadTime = SystemClock.currentThreadTimeMillis()
                val offset = 66 % (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                val out = arrayOfNulls<Any>(1)
                decryptArray(null, null, "", offset, out)
                // This branch passes a one-element array holding null as format arguments, while
                // the other branch passes none.
                logger.d((out[0] as String).intern(), *arrayOfNulls<Any>(1))
            } else {
                val logger = Logger2.instance
                val threadTime = SystemClock.currentThreadTimeMillis()
                // The sign of the thread CPU time gives -1, 0 or 1, so the offset is 125, 126 or
                // 127; a positive time gives 127.
                val offset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 126
                val out = arrayOfNulls<Any>(1)
                // The decoded text comes back in out[0] and is interned before it is handed to the
                // debug log.
                decryptArray(null, null, "", offset, out)
                logger.d((out[0] as String).intern())
            }
            // With counter at 0 this leaves mask at 107.
            mask = (counter + 107) % 128
        }

        // Builds a string from the char table and the given index source, storing it in out[0]
        private fun decryptArray(text: String?, indices: IntArray?, data: String?, offset: Int, out: Array<Any?>) {
            // data becomes ISO-8859-1 bytes, which the flagB path uses as table indices.
            var bytes: ByteArray? = null
            if (data != null) {
                val step = iterationState + 95
                iterationNext = step % 128
                if (step % 2 == 0) {
                    data.toByteArray(charset("ISO-8859-1"))
                    throw NullPointerException()
                }
                bytes = data.toByteArray(charset("ISO-8859-1"))
            }
            var textChars: CharArray? = null
            if (text != null) {
                val step = iterationState + 11
                iterationNext = step % 128
                if (step % 2 == 0) {
                    textChars = text.toCharArray()
                    throw ArithmeticException()
                } else {
                    textChars = text.toCharArray()
                }
            }
            val screen = ScreenState()
            var chars = charTable
            val intType = Int::class.javaPrimitiveType

            // Each table char is mapped through a reflected int-to-char method that is looked up
            // once and kept in CommonConfigBuilder.methodCache under a fixed key. The mapped copy
            // replaces only the local chars, so charTable itself stays as initTables left it.
            if (chars != null) {
                val step = iterationNext + 19
                iterationState = step % 128
                val size = chars.size
                val newCharTable = CharArray(size)
                // An odd step starts the copy at index 1, so index 0 keeps the zero char.
                var i = if (step % 2 != 0) 1 else 0
                while (i < size) {
                    iterationNext = (iterationState + 29) % 128
                    val current = chars[i]
                    val charValue = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(74796453)
                        if (method == null) {
                            val first = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 41
                            val second = Drawable.resolveOpacity(0, 0).toChar()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = CommonConfigBuilder.resolveClass(first, second,
                                3612 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)) as Class<*>
                            val b1 = 1.toByte()
                            val b2 = (b1 - 1).toByte()
                            method = type.getMethod(decodeString(b1.toInt(), b2.toShort(), b2), intType)
                            cache.put(74796453, method)
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the helper's
                        // own exception.
                        throw e.cause ?: e
                    }
                    newCharTable[i] = charValue
                    i++
                    iterationState = (iterationNext + 57) % 128
                }
                chars = newCharTable
            }

            // key goes through a second cached reflected int-to-int method, and the result,
            // intValue, is subtracted from every output char below.
            val keyValue = key
            val intValue = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(1504177578)
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(66 - TextUtils.lastIndexOf("", '0'),
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 1926) as Class<*>
                    val b1 = 2.toByte()
                    val b2 = (b1 - 2).toByte()
                    method = type.getMethod(decodeString(b1.toInt(), b2.toShort(), b2), intType)
                    cache.put(1504177578, method)
                }
                (method as Method).invoke(null, keyValue) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Output char i is chars[bytes[size-1-i] + offset] minus intValue, so data is read
            // from its end. For example, with 3 bytes, result[0] uses bytes[2] and result[2] uses
            // bytes[0].
            if (flagB) {
                screen.size = bytes!!.size
                val result = CharArray(screen.size)
                screen.index = 0
                while (true) {
                    val index = screen.index
                    var size = screen.size
                    if (index >= size) {
                        out[0] = String(result)
                        return
                    }
                    // size is a local copy, so decrementing it leaves screen.size unchanged.
                    size--
                    result[index] = (chars!![bytes[size - index] + offset].code - intValue).toChar()
                    // screen.index is never written in this loop, so the loop advances only
                    // through the reflected method that receives screen twice.
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1362111163)
                        if (method == null) {
                            val first = MotionEvent.axisFromString("") + 35
                            val second = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = CommonConfigBuilder.resolveClass(first, second,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 2646) as Class<*>
                            val b1 = 0.toByte()
                            val b2 = b1
                            method = type.getMethod(decodeString(b1.toInt(), b2.toShort(), b2), Any::class.java, Any::class.java)
                            cache.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, screen, screen)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Mirrors the flagB path but reads chars of text and subtracts offset from their codes
            // before indexing the table.
            if (flagA) {
                screen.size = textChars!!.size
                val result = CharArray(screen.size)
                screen.index = 0
                while (true) {
                    val index = screen.index
                    var size = screen.size
                    if (index >= size) {
                        out[0] = String(result)
                        return
                    }
                    size--
                    result[index] = (chars!![textChars[size - index].code - offset].code - intValue).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1362111163)
                        if (method == null) {
                            val first = View.resolveSizeAndState(0, 0, 0) + 34
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = CommonConfigBuilder.resolveClass(first,
                                ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 2647) as Class<*>
                            val b1 = 0.toByte()
                            val b2 = b1
                            method = type.getMethod(decodeString(b1.toInt(), b2.toShort(), b2), Any::class.java, Any::class.java)
                            cache.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, screen, screen)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // This path runs only when both flags are false. indices are read from the end with
            // offset subtracted, and the index advances here directly instead of through a
            // reflected call.
            screen.size = indices!!.size
            val result = CharArray(screen.size)
            screen.index = 0
            while (true) {
                var index = screen.index
                var size = screen.size
                if (index >= size) {
                    break
                }
                // iterationState changes on every char, so branch choices in later calls depend on
                // how many chars were produced.
                iterationState = (iterationNext + 107) % 128
                size--
                result[index] = (chars!![indices[size - index] - offset].code - intValue).toChar()
                index++
                screen.index = index
            }
            out[0] = String(result)
        }

        /**
         * Called first from init. It sets keys for decodeString and sets stringSeed to the same 88
         * it was declared with.
         */
        @JvmStatic
        fun initKeys() {
            keys = byteArrayOf()
            stringSeed = 88
        }

        /**
         * Sets the table, the key fed to the reflected int method, and both flags that choose the
         * decryptArray path.
         */
        @JvmStatic
        fun initTables() {
            charTable = charArrayOf()
            key = 1317680270
            flagA = true
            flagB = true
        }
    }
}
