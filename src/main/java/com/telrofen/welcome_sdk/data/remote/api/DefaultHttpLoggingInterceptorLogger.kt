/*
 * Supplies an OkHttp logger that forwards every HTTP log line at debug level to Logger2, under a
 * tag it builds on each call. The tag comes from decrypt, which walks the encoded characters one
 * by one. For each character, decrypt calls reflective helpers that it first looks up through
 * CommonConfigBuilder.resolveClass and then stores in CommonConfigBuilder.methodCache, so later
 * calls reuse them. A DecryptState object carries the running index and value between those helper
 * calls.
 */
package com.telrofen.welcome_sdk.data.remote.api

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptState

import java.lang.reflect.Method

import okhttp3.logging.HttpLoggingInterceptor

import logging.Logger2

internal class DefaultHttpLoggingInterceptorLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Each derived argument depends only on the sign of its platform value: tableShift is that
        // sign plus one (0, 1 or 2), and keyShift is a sign-based Int minus one, turned into a
        // char; intern() lets equal tags share one String.
        val tag = decrypt(
            "",
            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1,
            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
            "",
            "",
        ).intern()
        // The message is passed through unchanged; only the tag is computed here.
        Logger2.logger.withTag(tag).debug(message)
    }

    companion object {
        // Source bytes for the reflective method names
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 101
        private val longKey = 5351436238476706040L
        private val intKey = -555293623
        private val charKey = '\ue449'
        /**
         * The final XOR in decrypt combines this mask with longKey, intKey and charKey; the int
         * and char terms are narrowed after masking, so only their low 32 and 16 bits count.
         */
        private val xorMask = 0xa7e7a9e6dee6e449uL.toLong()

        /**
         * Shared instance that NetworkServiceProvider wraps in its HttpLoggingInterceptor.
         */
        val instance = DefaultHttpLoggingInterceptorLogger()

        // Builds a method name from nameBytes
        private fun methodName(seed: Int, offset: Int, lengthBits: Short): String {
            // The output holds 1 - span bytes and the loop stops once i reaches -span, so a
            // lengthBits of 0 gives one byte and returns before reading nameBytes.
            val span = lengthBits * 4
            var current = seed + 112
            var position = 3 - offset * 3
            val source = nameBytes
            val out = ByteArray(1 - span)
            val last = 0 - span
            var i = 0
            // With no source bytes, the start value is shifted by position instead.
            if (source == null) {
                current = -current + position
            }
            while (true) {
                position++
                out[i] = current.toByte()
                if (i == last) {
                    // Each byte is read as unsigned 0..255 and mapped straight to a char.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous one minus the next source byte.
                val b = source!![position]
                i++
                current = -b + current
            }
        }

        // Decodes an obfuscated string through the reflective helpers held by CommonConfigBuilder
        private fun decrypt(table: String, tableShift: Int, keyShift: Char, key: String, encoded: String): String {
            // Each pass of the loop uses three helpers to pick table and key slots, update state
            // and get a replacement char, then XORs the updated key char with the input char.
            val data = encoded.toCharArray()
            val keyChars = key.toCharArray()
            val tableChars = table.toCharArray()
            val state = DecryptState()
            val keyCopy = CharArray(keyChars.size)
            val tableCopy = CharArray(tableChars.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.size)
            keyCopy[0] = (keyCopy[0].code xor keyShift.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift).toChar()
            val result = CharArray(data.size)
            // The index lives in state so that the reflective helpers can read it along with the
            // loop.
            state.index = 0
            while (state.index < data.size) {
                val cache = CommonConfigBuilder.methodCache
                val first: Int
                val second: Int
                try {
                    // On first use the method is resolved and cached under this key, so later
                    // characters and calls skip the reflective lookup.
                    var method = cache[-741942535]
                    if (method == null) {
                        val seedBits = (nameSeed and 3).toByte()
                        val offsetBits = (seedBits - 1).toByte()
                        method = (CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionGroup(0L) + 45,
                            (Color.argb(0, 0, 0, 0) + 4878).toChar(),
                            3304 - View.resolveSizeAndState(0, 0, 0),
                        ) as Class<*>).getMethod(
                            methodName(seedBits.toInt(), offsetBits.toInt(), offsetBits.toShort()),
                            Any::class.java,
                        )
                        cache[-741942535] = method
                    }
                    // first indexes tableCopy and second indexes keyCopy in the steps below.
                    first = (method as Method).invoke(null, state) as Int
                    var nextMethod = cache[-926250207]
                    if (nextMethod == null) {
                        nextMethod = (CommonConfigBuilder.resolveClass(
                            Color.rgb(0, 0, 0) + 16777295,
                            (12796 - View.MeasureSpec.getMode(0)).toChar(),
                            View.combineMeasuredStates(0, 0) + 876,
                        ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java)
                        cache[-926250207] = nextMethod
                    }
                    second = (nextMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
                // index % 4 cycles through the first four key slots as the characters advance.
                val scaledKey = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var method = cache[-1287371856]
                    if (method == null) {
                        method = (CommonConfigBuilder.resolveClass(
                            View.resolveSize(0, 0) + 77,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            TextUtils.indexOf("", '0', 0) + 3800,
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        cache[-1287371856] = method
                    }
                    (method as Method).invoke(null, state, scaledKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaledSecond = keyCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val replacement = try {
                    var method = cache[-1881309358]
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val seedBits = (nameSeed and 0x1f).toByte()
                        val offsetBits = (seedBits - 5).toByte()
                        method = (CommonConfigBuilder.resolveClass(
                            37 - KeyEvent.getDeadChar(0, 0),
                            View.MeasureSpec.getSize(0).toChar(),
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 3467,
                        ) as Class<*>).getMethod(
                            methodName(seedBits.toInt(), offsetBits.toInt(), offsetBits.toShort()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        cache[-1881309358] = method
                    }
                    (method as Method).invoke(null, scaledSecond, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back the table and key slots means each later character depends on the
                // earlier ones, so the characters must be processed in order.
                tableCopy[second] = replacement
                keyCopy[second] = state.value
                val current = keyCopy[second]
                val index = state.index
                // Output char = updated key char xor input char xor the three masked key terms,
                // cut back to 16 bits.
                result[index] = (
                    (current.code xor data[index].code).toLong() xor
                        (longKey xor xorMask) xor
                        (intKey.toLong() xor xorMask).toInt().toLong() xor
                        (charKey.code.toLong() xor xorMask).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                // The loop ends when the index reaches data.size.
                state.index = index + 1
            }
            return String(result)
        }
    }
}
