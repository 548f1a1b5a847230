/*
 * Handles a Throwable by logging it through Logger2 with a message decoded at runtime, then runs
 * an optional callback. The message is built by decode, which takes the input two chars at a time
 * and puts each pair through 16 rounds. Each round calls, by reflection, a step method found on a
 * class resolved by CommonConfigBuilder. Those Method objects are cached under int keys, and their
 * names come from decodeString. A DecodeState carries the read position and is moved forward by a
 * second reflective call.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import logging.Logger2
import java.lang.reflect.Method

/**
 * Implements Function1 so it can be passed wherever a (Throwable) -> Unit is expected.
 */
internal class StopPreviewErrorHandler(private val errorCallback: Runnable?) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        val output = arrayOfNulls<Any>(1)
        // decode has no return value and writes its result into slot 0 of this one-element array.
        decode("", 21 - (ViewConfiguration.getEdgeSlop() shr 16), output)
        Logger2.instance.e(e, (output[0] as String).intern())
        // Runs only after logging returns, so the callback is skipped if logging throws.
        errorCallback?.run()
    }

    companion object {
        private const val KEY_MASK = 0x1fb2fb6080829335L
        private const val STEP_METHOD_KEY = 450110991
        private const val ADVANCE_METHOD_KEY = 2107310261

        private val keyA = '\uc400'
        private val keyB = '\u2414'
        private val keyC = '\ub9e6'
        private val keyD = '\u25bb'
        private val encodedBytes = byteArrayOf()

        private fun decodeString(ticketId: Short, count: Byte, seed: Short): String {
            var position = seed * 6 + 108
            val data = encodedBytes
            var tableIdx = ticketId + 4
            // The result holds count * 2 + 1 bytes; with count 0 the loop returns after the first
            // byte and never reads the table.
            val lastIndex = count * 2
            val bytes = ByteArray(lastIndex + 1)
            var index = 0
            while (true) {
                bytes[index] = position.toByte()
                if (index == lastIndex) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                tableIdx++
                position -= data[tableIdx]
                index++
            }
        }

        /**
         * Looks up a cached method of the class resolved by [CommonConfigBuilder], resolving and caching it on a miss.
         */
        private fun cachedMethod(key: Int, name: String, vararg parameterTypes: Class<*>): Method {
            val cache = CommonConfigBuilder.methodCache
            // Entries are keyed only by the int key, so on a hit the name and parameter types
            // passed in are ignored.
            var method = cache[key]
            if (method == null) {
                val owner = CommonConfigBuilder.resolveClass(37, '\u6805', 3085) as Class<*>
                method = owner.getMethod(name, *parameterTypes)
                cache[key] = method
            }
            return method as Method
        }

        private fun mix(value: Char, sum: Int, key: Char): Int =
            (value.code + sum) xor ((value.code shl 4) + (key.code.toLong() xor KEY_MASK).toInt().toChar().code)

        /**
         * Decodes [input] two chars at a time over 16 rounds and stores the first [length] chars in [output].
         */
        fun `invoke$lambda$0`(input: String, length: Int, output: Array<Any?>) {
            val inputChars = input.toCharArray()
            val ctx = DecodeState()
            val decoded = CharArray(inputChars.size)
            ctx.pos = 0
            val pair = CharArray(2)
            // The primitive int class is needed so getMethod matches int parameters rather than
            // Integer.
            val intType = Int::class.javaPrimitiveType!!
            try {
                while (ctx.pos < inputChars.size) {
                    pair[0] = inputChars[ctx.pos]
                    // Reads two chars per pass, so an odd-length input ends in an index error.
                    pair[1] = inputChars[ctx.pos + 1]
                    // The seed restarts for every pair and drops by 40503 per round.
                    var seed = 58224
                    var loopIndex = 0
                    while (loopIndex < 16) {
                        val second = pair[1]
                        val first = pair[0]
                        // The second char is updated from the old first char, and then the first
                        // char is updated from the new one, so swapping these steps changes the
                        // output.
                        val newSecond = cachedMethod(STEP_METHOD_KEY, decodeString(-1, 0, 0), intType, intType, intType, intType)
                            .invoke(null, second.code, mix(first, seed, keyC), first.code ushr 5, keyD.code) as Char
                        pair[1] = newSecond
                        val newFirst = cachedMethod(STEP_METHOD_KEY, decodeString(-1, 0, 0), intType, intType, intType, intType)
                            .invoke(null, first.code, mix(newSecond, seed, keyA), newSecond.code ushr 5, keyB.code) as Char
                        pair[0] = newFirst
                        seed -= 40503
                        loopIndex++
                    }
                    decoded[ctx.pos] = pair[0]
                    decoded[ctx.pos + 1] = pair[1]
                    // Only this call moves ctx.pos, so the loop ends only through it.
                    cachedMethod(ADVANCE_METHOD_KEY, decodeString(-1, 0, 1), Any::class.java, Any::class.java)
                        .invoke(null, ctx, ctx)
                }
            } catch (ex: Throwable) {
                // Reflective calls wrap failures, so the underlying cause is rethrown when there
                // is one.
                throw ex.cause ?: ex
            }
            // Keeps the first length chars; a length larger than the input throws.
            output[0] = String(decoded, 0, length)
        }

        private fun decode(input: String, length: Int, output: Array<Any?>) = `invoke$lambda$0`(input, length, output)
    }
}
