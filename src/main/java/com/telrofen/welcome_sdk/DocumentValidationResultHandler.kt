/*
 * Takes a document validation result, clears the module's pending subscriptions and logs the
 * result. Success, error and emulator-detected outcomes go to the consumer together with the
 * document type, and cancellation goes to the listener. The log format string is built at runtime
 * by the companion's decrypt routine, which runs a 16-round transform over pairs of chars. Each
 * half-round step and the cursor advance are methods looked up by reflection through
 * CommonConfigBuilder.resolveClass. They are stored in CommonConfigBuilder.cache under fixed
 * integer keys, so each lookup runs at most once per key, and decodeString supplies the method
 * names.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.listeners.BiConsumer
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.lang.reflect.Method
import timber.log.Timber

internal class DocumentValidationResultHandler(
    private val welcome: IncodeWelcome,
    private val consumer: BiConsumer<DocumentType, DocumentValidationResult>,
    private val type: DocumentType,
    private val listener: BaseListener
) : (DocumentValidationResult) -> Unit {
    override fun invoke(result: DocumentValidationResult) {
        handleResult(result)
    }

    private fun handleResult(result: DocumentValidationResult) {
        // Clearing first disposes subscriptions still held by the module before the result is
        // dispatched.
        welcome.moduleCompositeDisposable.clear()
        // decrypt writes its output into this one-slot array instead of returning it.
        val out = arrayOfNulls<Any>(1)
        decrypt("", 68 - Color.red(0), out)
        Timber.d((out[0] as String).intern(), result)
        // Codes not listed fall to the empty branch and trigger no callback.
        when (result.resultCode) {
            ResultCode.SUCCESS,
            ResultCode.ERROR,
            ResultCode.EMULATOR_DETECTED -> {
                consumer.accept(type, result)
            }

            ResultCode.USER_CANCELLED -> listener.onUserCancelled()
            else -> {}
        }
    }

    companion object {
        /**
         * Byte table read by decodeString; initCipher assigns it and cipherSeed.
         */
        private var cipherBytes: ByteArray? = null
        private var cipherSeed = 0

        /**
         * keyC and keyA enter the mixing of the left and right halves, and keyD and keyB are
         * passed to the reflected step method.
         */
        private var keyA: Char = '\u975e'
        private var keyB: Char = '\u61d7'
        private var keyC: Char = '\u50d4'
        private var keyD: Char = '\ud287'

        /**
         * Runs once, when the companion is first used, so cipherBytes is assigned before
         * decodeString reads it.
         */
        init {
            initCipher()
        }

        private fun initCipher() {
            cipherBytes = ByteArray(0)
            cipherSeed = 226
        }

        // Builds a short name from the cipher bytes, starting at the given base value.
        private fun decodeString(halfLength: Short, offset: Int, base: Byte): String {
            // The output holds halfLength * 2 + 1 bytes, each a running sum that starts at 114 -
            // base * 6 and adds successive table bytes from index 4 - offset * 2; with halfLength
            // 0 only the start value is emitted.
            val bytes = cipherBytes
            val last = halfLength * 2
            var value = 114 - base * 6
            var index = 4 - offset * 2
            val decoded = ByteArray(last + 1)
            var position = 0
            // When the table is null, the start value and the index are shifted by one step
            // instead.
            if (bytes == null) {
                value += index
                index++
            }
            while (true) {
                decoded[position] = value.toByte()
                // Each byte is written before the check, so exactly last + 1 bytes are filled, and
                // the table is read only while more bytes remain.
                if (position == last) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                value += bytes!![index++]
                position++
            }
        }

        // Decodes the input two chars at a time over 16 rounds; the mixing step and the
        // cursor advance are resolved by reflection and cached in CommonConfigBuilder.
        private fun decrypt(input: String, length: Int, out: Array<Any?>) {
            // The input is taken in two-char blocks, and source[start + 1] is read for each block,
            // so an even length is expected.
            val source = input.toCharArray()
            val cursor = CipherCursor()
            val decoded = CharArray(source.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < source.size) {
                val start = cursor.position
                block[0] = source[start]
                block[1] = source[start + 1]
                // sum starts at 58224 and drops by 40503 after every round, in plain Int
                // arithmetic.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half is mixed with sum and with a key taken from keyC masked to 16
                    // bits. That value and the left half shifted right by 5 go to the reflected
                    // method, whose result becomes the new right half.
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + ((keyC.code.toLong() xor 0x1fb2fb6080829335L).toInt() and 0xFFFF))
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, keyD.code)
                        val cache = CommonConfigBuilder.cache
                        // Both half-round steps use key 450110991, so whichever step runs first
                        // stores the method that the other one then reuses.
                        var method = cache[450110991]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 37,
                                (26629 - KeyEvent.normalizeMetaState(0)).toChar(),
                                android.os.Process.getGidForName("") + 3086
                            ) as Class<*>
                            method = owner.getMethod(
                                decodeString(0, 0, 1),
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures, so the cause is rethrown and callers see the
                        // invoked method's own exception.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val nextLeft = block[0]
                    // The second half-round works the same way with the new right half, keyA and
                    // keyB, and its result replaces the left half.
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + ((keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt() and 0xFFFF))
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(nextLeft.code, mixedRight, shiftedRight, keyB.code)
                        val cache = CommonConfigBuilder.cache
                        var method = cache[450110991]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37,
                                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 26629).toChar(),
                                3085 - (ViewConfiguration.getEdgeSlop() shr 16)
                            ) as Class<*>
                            method = owner.getMethod(
                                decodeString(0, 0, 1),
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                val position = cursor.position
                // Both halves are written back at the cursor position taken before the advance.
                decoded[position] = block[0]
                decoded[position + 1] = block[1]
                try {
                    // The method cached under key 2107310261 receives the cursor twice; the while
                    // loop relies on this call to move position forward.
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = CommonConfigBuilder.cache
                    var method = cache[2107310261]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 37,
                            (KeyEvent.getDeadChar(0, 0) + 26629).toChar(),
                            3085 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>
                        method = owner.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded buffer become the output string.
            out[0] = String(decoded, 0, length)
        }
    }
}
