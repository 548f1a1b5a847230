/*
 * Defines a kept exception whose message is rebuilt at construction time from the static encoded
 * character array. The companion's static initializer fills the tables, counters and encoded data
 * first, so buildMessage can read them when the constructor runs. buildMessage derives a key, a
 * length and an offset. decode then walks the encoded characters, passing each through two static
 * methods that it finds by reflection and caches in MethodLookupCache, and it hands its
 * IndexHolder to a third such method. decodeName builds the names for those lookups from
 * nameTable, and the finished characters become the interned message.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.IndexHolder

import java.lang.reflect.Method

import com.telrofen.welcome_sdk.MethodLookupCache

@Keep
class LibraryDownloadException : Exception(buildMessage()) {
    companion object {
        /**
         * Byte table read by decodeName, which subtracts each entry it reaches from a running byte
         * value.
         */
        @JvmField
        var nameTable: ByteArray? = null
        @JvmField
        var nameTableValue: Int = 0
        /**
         * Source characters for decode, indexed at offset plus or minus the current position.
         */
        private var encoded: CharArray? = null
        /**
         * Passed unchanged as the third argument of the second per-character method call in
         * decode.
         */
        private var seed: Long = 0
        /**
         * Parity state for decode: loopCounter + 47 picks the read direction, loopState keeps that
         * sum mod 128, and the end of decode sets loopCounter from loopState.
         */
        private var loopCounter: Int = 0
        private var loopState: Int = 0
        /**
         * Used only by the static initializer's parity check below.
         */
        private var initCounter: Int = 0
        private var initState: Int = 0

        /**
         * Order matters: the tables and encoded data must exist before any instance builds its
         * message.
         */
        init {
            initTables()
            loopCounter = 0
            loopState = 1
            initCounter = 0
            initState = 1
            initEncoded()
            // With initCounter reset to 0, next is 99 and initState becomes 99. 99 is odd, so the
            // throw below is not reached.
            val next = initCounter + 99
            initState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initEncoded() {
            encoded = charArrayOf()
            seed = -2404628966989528566L
        }

        @JvmStatic
        fun initTables() {
            nameTable = byteArrayOf()
            nameTableValue = 64
        }

        private fun buildMessage(): String {
            val key = (53249 - TextUtils.indexOf("", '0', 0)).toChar()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // length is 49 minus the sign of degrees, so it is 48, 49 or 50. With degrees at 0.0
            // it stays 49, and it sizes both of decode's buffers.
            val length = 49 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            val complex = TypedValue.complexToFloat(0)
            // offset is the sign of the float (-1, 0 or 1) and becomes the base index into
            // encoded.
            val offset = if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1
            // decode returns its text through this one-element array, and the cast below expects a
            // String in it.
            val out = arrayOfNulls<Any>(1)
            decode(key, length, offset, out)
            // intern() returns the pooled canonical instance, so every exception shares one
            // message string.
            return (out[0] as String).intern()
        }

        // Decodes the message through reflectively resolved methods, cached by id.
        private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // holder.index is the cursor for both passes. decode only resets it, so each pass
            // relies on the reflective call to move it forward.
            val holder = IndexHolder()
            val decoded = LongArray(length)
            holder.index = 0
            while (true) {
                val position = holder.index
                // First pass: each position yields one long in decoded. Once the index reaches
                // length, control falls through to the character pass.
                if (position < length) {
                    // loopCounter does not change inside this loop, so every position in one call
                    // takes the same branch. Worked: on the first call loopCounter is 0 and step
                    // is 47, which is odd, so encoded is read at offset + position and loopState
                    // becomes 47.
                    val step = loopCounter + 47
                    loopState = step % 128
                    if (step % 2 == 0) {
                        // Even branch: reads encoded backwards from offset.
                        val code = encoded!![offset - position]
                        val cache: MutableMap<Int, Any>
                        val mapped: Long
                        try {
                            val args = arrayOf<Any?>(code.code)
                            cache = MethodLookupCache.cache
                            // Method objects are cached under fixed ids, so the class lookup and
                            // name building happen only while an id is missing, and later
                            // positions reuse the cached Method.
                            var method = cache[809665822]
                            if (method == null) {
                                val targetClass = MethodLookupCache.resolveClass(
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    26 - TextUtils.lastIndexOf("", '0', 0),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 507
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second, (second + 1).toByte(), nameOut)
                                // The lookup wants a public method with one int parameter. It is
                                // invoked with a null receiver, so it must be static.
                                method = targetClass.getMethod(nameOut[0] as String, Integer.TYPE)
                                cache.put(809665822, method)
                            }
                            // invoke boxes the primitive return value, so this cast expects a
                            // method that returns a long.
                            mapped = (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            // Method.invoke wraps an exception thrown by the target in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // original error, and an error with no cause, such as a failed cast,
                            // is rethrown as it is.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        val indexValue: Long = holder.index.toLong()
                        val seedValue = seed
                        val result: Long
                        try {
                            // The arguments are filled from the end but read in order as mapped,
                            // position, seed, key, which matches the long, long, long, int
                            // signature looked up below.
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = seedValue
                            args[1] = indexValue
                            args[0] = mapped
                            var method = cache[-477442310]
                            if (method == null) {
                                val targetClass = MethodLookupCache.resolveClass(
                                    TextUtils.indexOf("", "", 0, 0).toChar(),
                                    25 - (Process.myTid() shr 22),
                                    View.getDefaultSize(0, 0) + 431
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                // Here base is 0 rather than the 1 used in the first lookup, so
                                // decodeName starts from a different value even though both names
                                // are one character long.
                                decodeName(first.toInt(), second, second, nameOut)
                                val name = nameOut[0] as String
                                val parameterTypes = arrayOfNulls<Class<*>>(4)
                                val longType = java.lang.Long.TYPE
                                parameterTypes[0] = longType
                                parameterTypes[1] = longType
                                parameterTypes[2] = longType
                                parameterTypes[3] = Integer.TYPE
                                method = targetClass.getMethod(name, *parameterTypes)
                                cache.put(-477442310, method)
                            }
                            result = (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // Each slot keeps the second method's result for its position.
                        decoded[position] = result
                        try {
                            val args = arrayOfNulls<Any>(2)
                            // The same holder goes in as both arguments. The loop's progress
                            // depends on this call changing holder.index, and continue rereads it.
                            args[1] = holder
                            args[0] = holder
                            var method = cache[1575965699]
                            if (method == null) {
                                method = (MethodLookupCache.resolveClass(
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                    42 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    (Process.myTid() shr 22) + 1550
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                cache.put(1575965699, method)
                            }
                            (method as Method).invoke(null, *args)
                            // continue restarts the outer loop, which checks holder.index against
                            // length again.
                            continue
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    // Odd branch, taken on the first call: reads encoded forwards from offset.
                    val code = encoded!![offset + position]
                    val cache: MutableMap<Int, Any>
                    val mapped: Long
                    try {
                        val args = arrayOf<Any?>(code.code)
                        cache = MethodLookupCache.cache
                        var method = cache[809665822]
                        if (method == null) {
                            val targetClass = MethodLookupCache.resolveClass(
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                Color.red(0) + 27,
                                KeyEvent.getModifierMetaStateMask().toByte() + 508
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second, (second + 1).toByte(), nameOut)
                            method = targetClass.getMethod(nameOut[0] as String, Integer.TYPE)
                            cache.put(809665822, method)
                        }
                        mapped = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val indexValue: Long = holder.index.toLong()
                    val seedValue = seed
                    val result: Long
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = seedValue
                        args[1] = indexValue
                        args[0] = mapped
                        var method = cache[-477442310]
                        if (method == null) {
                            val targetClass = MethodLookupCache.resolveClass(
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 26,
                                431 - Color.argb(0, 0, 0, 0)
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second, second, nameOut)
                            val name = nameOut[0] as String
                            val parameterTypes = arrayOfNulls<Class<*>>(4)
                            val longType = java.lang.Long.TYPE
                            parameterTypes[0] = longType
                            parameterTypes[1] = longType
                            parameterTypes[2] = longType
                            parameterTypes[3] = Integer.TYPE
                            method = targetClass.getMethod(name, *parameterTypes)
                            cache.put(-477442310, method)
                        }
                        result = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[position] = result
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = holder
                        args[0] = holder
                        var method = cache[1575965699]
                        if (method == null) {
                            method = (MethodLookupCache.resolveClass(
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 42,
                                1550 - View.resolveSizeAndState(0, 0, 0)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache.put(1575965699, method)
                        }
                        (method as Method).invoke(null, *args)
                        continue
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // Second pass: each long is narrowed through Int to Char, so only its low 16 bits
                // remain. For example, 65L becomes 'A'.
                val chars = CharArray(length)
                // The cursor is reset because the first pass left it at or past length.
                holder.index = 0
                while (true) {
                    val current = holder.index
                    if (current < length) {
                        chars[current] = decoded[current].toInt().toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = holder
                            args[0] = holder
                            val cache: MutableMap<Int, Any> = MethodLookupCache.cache
                            var method = cache[1575965699]
                            if (method == null) {
                                val first = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                                val second = 42 - (KeyEvent.getMaxKeyCode() shr 16)
                                val complex = TypedValue.complexToFloat(0)
                                method = (MethodLookupCache.resolveClass(
                                    first,
                                    second,
                                    1550 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                cache.put(1575965699, method)
                            }
                            (method as Method).invoke(null, *args)
                            continue
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    // String(chars) copies the filled array into the message text.
                    val text = String(chars)
                    // Worked: after a first call loopState is 47, so loopCounter becomes 86. The
                    // next call's step is then 133, still odd, and loopState becomes 5.
                    loopCounter = (loopState + 39) % 128
                    out[0] = text
                    return
                }
            }
        }

        // Builds a method name from the name table.
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
        private fun decodeName(start: Int, count: Byte, base: Byte, out: Array<Any?>) {
            // position starts 4 past start and moves forward once before each table read, so the
            // first entry read is at start + 5.
            var position = start + 4
            // The output has count * 2 + 1 bytes. With count 0, as in every call here, only the
            // starting byte is written and the table is never read.
            val last = count * 2
            val table = nameTable
            var current = base * 3 + 113
            val bytes = ByteArray(last + 1)
            var index = -1
            // A missing table only shifts the starting value down by last. The table itself is
            // first read after the first byte, and only when last is above 0.
            if (table == null) {
                current += -last
            }
            while (true) {
                index++
                bytes[index] = current.toByte()
                position++
                if (index == last) {
                    // The String(byte[], hibyte) constructor builds each char from hibyte 0 and
                    // the byte's low eight bits, so each byte maps to one char in 0..255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // current is an Int, so the next byte written keeps only its low eight bits and
                // wraps around outside the byte range.
                current += -table!![position]
            }
        }
    }
}
