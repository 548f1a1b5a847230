/*
 * Holds a Document together with a signed flag (false unless given) and gives both a custom text
 * form. toString puts the document and the flag between three strings made by decode. decode
 * rebuilds each output character from its inputs and from static helper methods that it looks up
 * by reflection through CommonConfigBuilder.resolveClass. Those helpers pass their running index
 * and value through one shared DecryptState. Each looked-up Method is stored in
 * CommonConfigBuilder.methodCache under a fixed integer key, so every lookup is done once and then
 * reused by later calls.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.data.remote.beans.Document
import java.lang.reflect.Method

internal data class DocumentState(
    val document: Document,
    val signed: Boolean = false
) {
    /**
     * Replaces the data class's generated toString; the builder starts with room for 54
     * characters.
     */
    override fun toString(): String {
        val builder = StringBuilder(54)
        builder.append(
            decode(
                "\u0000\u0000\u0000\u0000",
                1935379319 - KeyEvent.normalizeMetaState(0),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                "",
                ""
            ).intern()
        ).append(document)
        val nanos = SystemClock.elapsedRealtimeNanos()
        // Gives -1, 0 or 1 from the sign of the elapsed time, so the offset passed to decode below
        // can vary only by one either way.
        val nanosSign = if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1
        builder.append(
            decode(
                "\u0000\u0000\u0000\u0000",
                nanosSign - 1142074085,
                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                "",
                ""
            ).intern()
        ).append(signed)
        builder.append(
            decode(
                "\u0000\u0000\u0000\u0000",
                750833297 - View.resolveSizeAndState(0, 0, 0),
                (KeyEvent.getDeadChar(0, 0) + 21665).toChar(),
                "",
                ""
            ).intern()
        )
        return builder.toString()
    }

    private companion object {
        private const val SEED_LONG = -6347918340708178871L
        private const val SEED_INT = 1086387496
        private const val SEED_CHAR = '\ue449'
        private val XOR_MASK = 0xa7e7a9e6dee6e449uL.toLong()
        private val NAME_BYTES = byteArrayOf()

        // Builds a reflective method name from the running sums of NAME_BYTES
        private fun methodName(base: Byte, start: Short, half: Byte): String {
            // The loop adds one to index before it reads, so with start 0 the first entry read is
            // NAME_BYTES[4]. The output holds half * 2 + 1 bytes; with half 0 the loop returns on
            // its first pass and never reads NAME_BYTES, giving a single character whose code is
            // base + 112.
            var index = 3 - start * 3
            val last = half * 2
            var value = base + 112
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                index++
                if (pos == last) {
                    // Each byte becomes one character with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val next = NAME_BYTES[index]
                pos++
                value += next
            }
        }

        // Resolves an encoded string through reflectively loaded helper methods
        @Suppress("UNCHECKED_CAST")
        private fun decode(key: String, offset: Int, mask: Char, seed: String, data: String): String {
            val dataChars = data.toCharArray()
            val seedSource = seed.toCharArray()
            val keySource = key.toCharArray()
            val state = DecryptState()
            val seedChars = CharArray(seedSource.size)
            val keyChars = CharArray(keySource.size)
            System.arraycopy(seedSource, 0, seedChars, 0, seedSource.size)
            System.arraycopy(keySource, 0, keyChars, 0, keySource.size)
            // Only the copies change: the first seed character is XORed with mask and the third
            // key character is shifted by offset, so the caller's strings stay as they were.
            seedChars[0] = (seedChars[0].code xor mask.code).toChar()
            keyChars[2] = (keyChars[2].code + offset).toChar()
            val result = CharArray(dataChars.size)
            state.index = 0
            // The map is shared across calls, so a lookup that succeeds once is skipped from then
            // on.
            val methodCache = CommonConfigBuilder.methodCache as MutableMap<Any?, Any?>
            val intType = Int::class.javaPrimitiveType!!
            // Makes one pass per character of data, so the result is always as long as data.
            while (state.index < dataChars.size) {
                try {
                    var firstIndexMethod = methodCache[-741942535]
                    if (firstIndexMethod == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            45 - TextUtils.getCapsMode("", 0, 0),
                            (4878 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            3304 - TextUtils.indexOf("", "")
                        ) as Class<*>
                        firstIndexMethod = cls.getMethod(methodName(1, 0, 0), Any::class.java)
                        methodCache[-741942535] = firstIndexMethod
                    }
                    // A null receiver means the helper is called as a static method; its result
                    // picks the key character used below.
                    val firstIndex = (firstIndexMethod as Method).invoke(null, state) as Int

                    var secondIndexMethod = methodCache[-926250207]
                    if (secondIndexMethod == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 79,
                            (12796 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 876
                        ) as Class<*>
                        secondIndexMethod = cls.getMethod(methodName(0, 0, 0), Any::class.java)
                        methodCache[-926250207] = secondIndexMethod
                    }
                    val secondIndex = (secondIndexMethod as Method).invoke(null, state) as Int

                    // state.index % 4 cycles through the first four seed characters as the index
                    // grows.
                    val seedProduct = seedChars[state.index % 4].code * 32718
                    val keyChar = keyChars[firstIndex]
                    var updateMethod = methodCache[-1287371856]
                    if (updateMethod == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val threadTimeSign = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
                        val cls = CommonConfigBuilder.resolveClass(
                            KeyEvent.getDeadChar(0, 0) + 77,
                            Color.blue(0).toChar(),
                            3800 - threadTimeSign
                        ) as Class<*>
                        updateMethod = cls.getMethod("", Any::class.java, intType, intType)
                        methodCache[-1287371856] = updateMethod
                    }
                    (updateMethod as Method).invoke(null, state, seedProduct, keyChar.code)

                    val secondProduct = seedChars[secondIndex].code * 32718
                    val secondKeyChar = keyChars[firstIndex]
                    var mixMethod = methodCache[-1881309358]
                    if (mixMethod == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 38,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            -16773748 - Color.rgb(0, 0, 0)
                        ) as Class<*>
                        val nameBase = (NAME_BYTES[3] - 1).toByte()
                        val nameHalf = (nameBase - 5).toByte()
                        mixMethod = cls.getMethod(methodName(nameBase, nameHalf.toShort(), nameHalf), intType, intType)
                        methodCache[-1881309358] = mixMethod
                    }
                    // This is a second static helper. It takes two ints and returns the character
                    // that replaces the key character at secondIndex.
                    val mixedChar = (mixMethod as Method).invoke(null, secondProduct, secondKeyChar.code) as Char

                    // Writing back into keyChars and seedChars makes each character depend on the
                    // steps before it, so the passes must run in index order.
                    keyChars[secondIndex] = mixedChar
                    seedChars[secondIndex] = state.value
                    val current = state.index
                    // Converting the masked constants to Int and then to Char keeps only their low
                    // 32 and low 16 bits before they are XORed with the data character and
                    // state.value.
                    val mixed = state.value.code.toLong() xor dataChars[current].code.toLong() xor
                        (SEED_LONG xor XOR_MASK) xor
                        (SEED_INT.toLong() xor XOR_MASK).toInt().toLong() xor
                        (SEED_CHAR.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()
                    // Narrowing to Char keeps only the low 16 bits of the mixed value.
                    result[current] = mixed.toInt().toChar()
                    state.index = current + 1
                } catch (e: Throwable) {
                    // Method.invoke wraps whatever a helper throws, so the cause is rethrown to
                    // give the caller the helper's own exception.
                    throw e.cause ?: e
                }
            }
            return String(result)
        }
    }
}
