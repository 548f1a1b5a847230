/*
 * Adapts a Throwable callback so that each error is logged at error level through Timber and then
 * forwarded to the FaceInfoListener given at construction. The log message is built at run time by
 * decrypt_. decrypt_ runs a 16-round transform over two-character blocks, and its round function
 * and cursor step are Method objects resolved by reflection through CommonConfigBuilder and kept
 * in its methodCache. The companion holds the key bytes, four key characters and two pairs of
 * counters, and all instances share them. The counters are stepped modulo 128 on each call, and
 * their parity picks between branches.
 */
package com.telrofen.welcome_sdk

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.listeners.FaceInfoListener

import java.lang.reflect.Method

import timber.log.Timber

/**
 * Because the class implements the function type, an instance can be passed directly wherever a
 * (Throwable) -> Unit error callback is expected; reportError does the actual work.
 */
internal class FaceErrorHandler(
    private val listener: FaceInfoListener
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // offsetA plus 101 is stored modulo 128 into offsetB; for example, offsetA = 0 gives next
        // = 101, so offsetB becomes 101 and the parity is 1.
        val next = offsetA + 101
        offsetB = next % 128
        val parity = next % 2
        reportError(error)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Both branches log e with a decrypted message and then call listener.onError, so the listener
     * is reached whichever branch runs, as long as decryption and logging return normally.
     */
    private fun reportError(e: Throwable) {
        val next = offsetB + 115
        offsetA = next % 128
        if (next % 2 != 0) {
            val logger = Timber.Forest
            val length = 40 / (ViewConfiguration.getLongPressTimeout() ushr 126)
            val result = arrayOfNulls<Any>(1)
            decrypt_("", length, result)
            logger.e(e, (result[0] as String).intern(), *arrayOfNulls<Any>(1))
        } else {
            val logger = Timber.Forest
            // The long-press timeout shifted right by 16 is 0 for any timeout below 65536 ms, so
            // length here comes to 43.
            val length = (ViewConfiguration.getLongPressTimeout() shr 16) + 43
            val result = arrayOfNulls<Any>(1)
            decrypt_("", length, result)
            logger.e(e, (result[0] as String).intern())
        }
        // Forwarding happens only after logging, so an exception thrown while building or writing
        // the log message stops the listener from being told.
        listener.onError(e)
    }

    /**
     * The companion state is shared by every handler and is read and written with no
     * synchronization.
     */
    companion object Reflection {
        /**
         * decodeName reads this key, and initKey sets it.
         */
        private var decodeKey: ByteArray? = null
        private var decodeOffset: Int = 0

        private var stateA: Int = 0
        private var stateB: Int = 1

        private var offsetA: Int = 0
        private var offsetB: Int = 1

        /**
         * These four characters feed the round function in decrypt_: keyA and keyC are XORed with
         * a long constant and masked to 16 bits, while keyB and keyD are passed as plain character
         * codes.
         */
        private var keyA: Char = '\uc16c'
        private var keyB: Char = '\u264a'
        private var keyC: Char = '\u1772'
        private var keyD: Char = '\u9be5'

        /**
         * initKey runs when the companion is first loaded, so decodeKey is already non-null before
         * any decodeName call.
         */
        init {
            initKey()
        }

        /**
         * Calling this again replaces decodeKey with a new empty array and resets decodeOffset to
         * 91.
         */
        fun initKey() {
            decodeKey = byteArrayOf()
            decodeOffset = 91
        }

        // Builds a reflective method name from the key bytes.
        private fun decodeName(length: Int, offset: Int, data: Byte): String {
            // Each byte after the first is the previous byte minus the next key byte, read forward
            // from offset + 5. The loop writes length * 2 + 1 bytes, so with length 0, as every
            // caller here passes, only the start byte is written and no key byte is read.
            var current = 114 - data * 6
            val total = length * 2
            val key = decodeKey
            var index = offset + 4
            val buffer = ByteArray(total + 1)
            var position = 0
            // A null key turns the start value into total minus itself.
            if (key == null) {
                current = -current + total
            }
            while (true) {
                buffer[position] = current.toByte()
                val nextPosition = position + 1
                if (position == total) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                index++
                current = -key!![index] + current
                position = nextPosition
            }
        }

        // Decodes the input two chars at a time in 16 rounds, using helpers resolved by reflection.
        private fun decrypt_(
            input: String,
            length: Int,
            result: Array<Any?>
        ) {
            // stateA and stateB only cycle modulo 128 here, and their values never reach the
            // output characters.
            stateA = (stateB + 91) % 128
            stateB = (stateA + 95) % 128

            // Input is consumed two characters per block, so its length must be even. The loop
            // moves only when the reflective call at the end of each block advances cursor.index.
            val chars = input.toCharArray()
            val cursor = Cursor()
            val output = CharArray(chars.size)
            cursor.index = 0
            val block = CharArray(2)

            while (cursor.index < chars.size) {
                stateB = (stateA + 53) % 128

                block[0] = chars[cursor.index]
                block[1] = chars[cursor.index + 1]

                // sum starts at 58224 and drops by 40503 after every round: round two uses 17721,
                // and round three uses -22782.
                var sum = 58224

                for (round in 0 until 16) {
                    stateA = (stateB + 15) % 128

                    val right = block[1]
                    val left = block[0]
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + ((keyC.code.toLong() xor 0x1fb2fb6080829335L).toInt() and 0xFFFF))
                    val intType = Int::class.javaPrimitiveType

                    // The round function takes four ints and returns a Char. It is resolved once
                    // through resolveClass and decodeName, then stored in methodCache under
                    // 450110991, so later rounds and blocks reuse it.
                    val first = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, left.code ushr 5, keyD.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            // Each ViewConfiguration value shifted right by 16 is 0 for values
                            // below 65536, so the class arguments come to 37, 26629 and 3085.
                            val type = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37,
                                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 26629).toChar(),
                                3085 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = type.getMethod(
                                decodeName(zero.toInt(), minusOne.toInt(), (-minusOne).toByte()),
                                intType, intType, intType, intType
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so the
                        // underlying cause is rethrown whenever there is one.
                        throw e.cause ?: e
                    }

                    // The first call's result replaces the right half, and the second call folds
                    // that new right half into the left, so each round updates both halves in
                    // turn.
                    block[1] = first
                    val leftAgain = block[0]
                    val mixedRight = (first.code + sum) xor
                            ((first.code shl 4) + ((keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt() and 0xFFFF))

                    // This call uses the same cache key as the first, so whichever call runs first
                    // fills the slot for both.
                    val second = try {
                        val args = arrayOf<Any?>(leftAgain.code, mixedRight, first.code ushr 5, keyB.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                TextUtils.indexOf("", "", 0, 0) + 37,
                                (TextUtils.indexOf("", '0', 0) + 26630).toChar(),
                                3085 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = type.getMethod(
                                decodeName(zero.toInt(), minusOne.toInt(), (-minusOne).toByte()),
                                intType, intType, intType, intType
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    block[0] = second
                    sum -= 40503
                }

                val position = cursor.index
                // Each decoded pair is written at the block's own index, which keeps the output
                // aligned with the input.
                output[position] = block[0]
                output[position + 1] = block[1]

                // Advances the cursor to the next block.
                try {
                    // The cursor goes in as both arguments to a method cached under 2107310261,
                    // and the while loop ends only if that call moves cursor.index forward.
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[2107310261]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            MotionEvent.axisFromString("") + 38,
                            (View.combineMeasuredStates(0, 0) + 26629).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 3085
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = type.getMethod(
                            decodeName(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte()),
                            Any::class.java, Any::class.java
                        )
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first length characters become the result, so length must not exceed the
            // input size.
            result[0] = String(output, 0, length)
        }
    }
}
