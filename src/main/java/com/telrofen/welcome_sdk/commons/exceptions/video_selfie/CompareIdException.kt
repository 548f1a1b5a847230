/*
 * Builds this exception's message when an instance is constructed, by running an int array through
 * a 16-round Feistel loop and keeping the first chars of the result. The key schedule comes from
 * `ids`: each element is passed through a single-int static method found by reflection. Each
 * round, and the end of each block, also calls methods found by reflection, and those methods are
 * cached by id in CommonConfigBuilder.methodCache. The companion `init` must run `initializeApp`
 * and `initializeIds` before any decryption. The fields stateA to stateD are kept modulo 128, and
 * their parity picks some branches.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IdCipherState
import java.lang.reflect.Method

/**
 * The superclass message comes from decryptMessage, which runs during construction after the
 * companion `init` has already filled stringBytes and ids.
 */
@Keep
@Deprecated("")
class CompareIdException : VideoSelfieException(decryptMessage()) {
    companion object {
        /**
         * Byte table read by decodeString. When it is null, decodeString takes the branch that
         * seeds the first byte from the index instead of from the base.
         */
        private var stringBytes: ByteArray? = null
        private var stringOffset: Int = 0
        /**
         * Source of the key schedule. Its size becomes the keyBuffer length through `keySource!!`,
         * so it must be set before decryption. Each block reads keyBuffer up to index 17.
         */
        private var ids: IntArray? = null

        /**
         * stateA to stateD are only ever stored modulo 128. Branches read their parity, for
         * example the start index of the first conversion pass.
         */
        private var stateA = 0
        private var stateB = 0
        private var stateC = 0
        private var stateD = 0

        /**
         * `initializeApp` must run before `initializeIds`, and both must run before any
         * decodeString or decryptCLTMessage call.
         */
        init {
            stringOffset = 0
            initializeApp()
            stateA = 0
            stateB = 1
            stateC = 0
            stateD = 1
            initializeIds()
            // With stateD set to 1 just above, mixed is 14, so stateC becomes 14 and the odd
            // branch is skipped.
            val mixed = stateD + 13
            stateC = mixed % 128
            if (mixed % 2 != 0) {
                val unused = 5 / 0
            }
        }

        /**
         * Builds `constantId * 3 + 1` bytes. The first byte is `base + 65`, and each later byte
         * subtracts the next entry of stringBytes, starting at `offset * 4 + 3`. For example,
         * constantId 1 and offset 0 give 4 bytes: base+65, then that value minus bytes[3], minus
         * bytes[4], then minus bytes[5]. ISO_8859_1 maps each byte to exactly one char.
         */
        private fun decodeString(constantId: Byte, offset: Int, base: Int): String {
            var index = offset * 4 + 3
            val bytes = stringBytes
            val last = constantId * 3
            val out = ByteArray(last + 1)
            var step = base + 65
            var position: Int
            var value: Int
            if (bytes == null) {
                position = 0
                value = index
            } else {
                value = step
                out[0] = value.toByte()
                position = 1
                if (last == 0) {
                    return String(out, Charsets.ISO_8859_1)
                }
                step = bytes[index].toInt()
            }
            while (true) {
                index++
                value -= step
                val current = position
                out[current] = value.toByte()
                position = current + 1
                if (current == last) {
                    break
                }
                step = bytes!![index].toInt()
            }
            return String(out, Charsets.ISO_8859_1)
        }

        /**
         * The pid shift adds 0 for any process id below 2^22, so 59 chars are then kept. The
         * result comes back through a one-slot array and is interned.
         */
        private fun decryptMessage(): String {
            val encrypted = intArrayOf()
            val length = (android.os.Process.myPid() shr 22) + 59
            val result = arrayOfNulls<Any>(1)
            decryptCLTMessage(encrypted, length, result)
            return (result[0] as String).intern()
        }

        // Methods resolved by reflection are cached by id in CommonConfigBuilder.methodCache.
        private fun decryptCLTMessage(
            encryptedMessage: IntArray,
            key: Int,
            result: Array<Any?>
        ) {
            // Holds the left and right halves and the current block index. The loop below never
            // advances index itself; it relies on the method invoked after each block to move
            // keyCharacters.index forward.
            val keyCharacters = IdCipherState()
            val block = CharArray(4)
            // Each input int yields two 16-bit chars. For block index i, the output fills chars 2i
            // to 2i+3, so blocks that step the index by two fill the buffer without gaps.
            val decryptedBuffer = CharArray(encryptedMessage.size * 2)
            var keySource = ids
            val intType = Int::class.javaPrimitiveType!!
            if (keySource != null) {
                // On the first call stateB is 1, so branch is 126, stateA becomes 126, and
                // conversion starts at index 0. An odd branch would start at 1 and leave
                // converted[0] at 0.
                val branch = stateB + 125
                stateA = branch % 128
                val sourceLength = keySource.size
                val converted = IntArray(sourceLength)
                var index = if (branch % 2 != 0) 1 else 0
                while (index < sourceLength) {
                    val element = keySource[index]
                    val value = try {
                        // The reflected method is resolved once per id and then reused from the
                        // cache, so resolveClass and getMethod run only on a cache miss.
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-676345893)
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 51,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                View.getDefaultSize(0, 0) + 746
                            ) as Class<*>
                            val b = stringOffset.toByte()
                            method = type.getMethod(
                                decodeString(b, b.toInt(), stringBytes!!.size.toByte().toInt()),
                                intType
                            )
                            cache.put(-676345893, method)
                        }
                        (method as Method).invoke(null, element) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps failures from the target in an exception whose cause is
                        // the real error. Rethrowing the cause lets callers see that error; when
                        // there is no cause, the caught throwable is rethrown as it is.
                        throw e.cause ?: e
                    }
                    converted[index] = value
                    index++
                }
                stateB = (stateA + 91) % 128
                // keyBuffer is later filled from the second pass over ids, not from keySource.
                // keySource only decides the buffer length here, which equals the size of ids.
                keySource = converted
            }
            val length = keySource!!.size
            val keyBuffer = IntArray(length)
            var roundSource = ids
            if (roundSource != null) {
                // On the first call, stateA is 126 after the first pass, so stateB becomes 47.
                // Each step is then 74, which is even, so every element takes the branch that
                // stores the value and advances the index.
                stateB = (stateA + 49) % 128
                val sourceLength = roundSource.size
                val converted = IntArray(sourceLength)
                var index = 0
                while (index < sourceLength) {
                    val step = stateB + 27
                    stateA = step % 128
                    if (step % 2 != 0) {
                        val element = roundSource[index]
                        val value = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-676345893)
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    View.getDefaultSize(0, 0) + 51,
                                    TextUtils.getCapsMode("", 0, 0).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 746
                                ) as Class<*>
                                val b = stringOffset.toByte()
                                method = type.getMethod(
                                    decodeString(b, b.toInt(), stringBytes!!.size.toByte().toInt()),
                                    intType
                                )
                                cache.put(-676345893, method)
                            }
                            (method as Method).invoke(null, element) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[index] = value
                        index--
                    } else {
                        val element = roundSource[index]
                        val value = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-676345893)
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    51 - View.MeasureSpec.getSize(0),
                                    TextUtils.getTrimmedLength("").toChar(),
                                    MotionEvent.axisFromString("") + 747
                                ) as Class<*>
                                val b = stringOffset.toByte()
                                method = type.getMethod(
                                    decodeString(b, b.toInt(), stringBytes!!.size.toByte().toInt()),
                                    intType
                                )
                                cache.put(-676345893, method)
                            }
                            (method as Method).invoke(null, element) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[index] = value
                        index++
                    }
                }
                roundSource = converted
            }
            // Copies exactly `length` converted entries, the size of ids, into keyBuffer.
            System.arraycopy(roundSource, 0, keyBuffer, 0, length)
            keyCharacters.index = 0
            while (true) {
                val position = keyCharacters.index
                if (position >= encryptedMessage.size) {
                    break
                }
                stateA = (stateB + 3) % 128
                val first = encryptedMessage[position]
                val high1 = (first shr 16).toChar()
                block[0] = high1
                val low1 = first.toChar()
                block[1] = low1
                val high2 = (encryptedMessage[position + 1] shr 16).toChar()
                block[2] = high2
                val low2 = encryptedMessage[position + 1].toChar()
                block[3] = low2
                // Each char holds 16 bits, so `(high shl 16) + low` rebuilds the original int.
                // left equals encryptedMessage[position] and right equals the next element.
                keyCharacters.left = (high1.code shl 16) + low1.code
                keyCharacters.right = (high2.code shl 16) + low2.code
                // keyBuffer is passed to IdCipherState.transformKeys before the rounds and again
                // after the block's output is computed.
                IdCipherState.transformKeys(keyBuffer)
                for (round in 0 until 16) {
                    // Each round XORs left with keyBuffer[round] and runs it through
                    // roundFunction. The reflected four-argument method returns the new right
                    // half, and the old right half becomes left.
                    keyCharacters.left = keyCharacters.left xor keyBuffer[round]
                    val mixed = IdCipherState.roundFunction(keyCharacters.left)
                    val value = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1309309778)
                        if (method == null) {
                            val classId = 51 - TextUtils.getTrimmedLength("")
                            val classKey = Color.green(0).toChar()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val type = CommonConfigBuilder.resolveClass(
                                classId,
                                classKey,
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 745
                            ) as Class<*>
                            val b = stringOffset.toByte()
                            method = type.getMethod(
                                decodeString(b, b.toInt(), b.toInt()),
                                Any::class.java,
                                intType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-1309309778, method)
                        }
                        (method as Method).invoke(null, keyCharacters, mixed, keyCharacters, keyCharacters) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    keyCharacters.left = keyCharacters.right
                    keyCharacters.right = value
                }
                // Swaps the halves back to undo the last round's swap. The halves are then XORed
                // with keyBuffer[16] and keyBuffer[17], so keyBuffer needs at least 18 entries.
                val oldLeft = keyCharacters.left
                val newLeft = keyCharacters.right
                keyCharacters.left = newLeft
                keyCharacters.right = oldLeft
                val finalRight = oldLeft xor keyBuffer[16]
                keyCharacters.right = finalRight
                val finalLeft = newLeft xor keyBuffer[17]
                keyCharacters.left = finalLeft
                // `ushr` takes the top 16 bits without sign extension, and `toChar` keeps the low
                // 16 bits.
                block[0] = (finalLeft ushr 16).toChar()
                block[1] = finalLeft.toChar()
                block[2] = (finalRight ushr 16).toChar()
                block[3] = finalRight.toChar()
                IdCipherState.transformKeys(keyBuffer)
                val outIndex = keyCharacters.index
                decryptedBuffer[outIndex * 2] = block[0]
                decryptedBuffer[outIndex * 2 + 1] = block[1]
                decryptedBuffer[outIndex * 2 + 2] = block[2]
                decryptedBuffer[outIndex * 2 + 3] = block[3]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-1770567972)
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            50 - (android.os.Process.myPid() shr 22),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            Color.blue(0) + 3217
                        ) as Class<*>
                        val b = stringOffset.toByte()
                        method = type.getMethod(
                            decodeString(b, b.toInt(), (b + 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(-1770567972, method)
                    }
                    (method as Method).invoke(null, keyCharacters, keyCharacters)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Here `key` is the number of chars to keep, starting at 0. A value larger than
            // decryptedBuffer makes the String constructor throw.
            val message = String(decryptedBuffer, 0, key)
            stateB = (stateA + 3) % 128
            result[0] = message
        }

        @JvmStatic
        fun initializeApp() {
            stringBytes = byteArrayOf()
            stringOffset = 0
        }

        /**
         * Sets the array that both conversion passes in decryptCLTMessage read.
         */
        @JvmStatic
        fun initializeIds() {
            ids = intArrayOf()
        }
    }
}
