/*
 * Turns an HTTP response body into a ResponseEKYB that holds a list of EKYBResultCheck items.
 * parse reads the body as a JSON object and runs a fixed pair of packed words through decrypt to
 * get the key of the results array. It then maps each element of that array through
 * EKYBResultCheck.fromJson. decrypt builds its key from keyTable through transformKeyWord and runs
 * 16 rounds per two-word block. It hands its round and advance steps to static methods found by
 * reflection, each looked up on first use and kept in CommonConfigBuilder.methodCache under an
 * integer key.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CipherBlock
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.commons.extensions.optJsonArray as getJsonArray

import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * getResults hands back the same list reference passed to the constructor, not a copy.
 */
class ResponseEKYB(private val resultsTests: List<EKYBResultCheck>) {

    fun getResults(): List<EKYBResultCheck> {
        return resultsTests
    }

    companion object {

        /**
         * Both tables start empty: methodName reads nameBytes, and decrypt reads keyTable for its
         * key words.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private var keyTable: IntArray = intArrayOf()

        // Builds a reflected method name from the byte table
        private fun methodName(first: Int, second: Byte, third: Int): String {
            // With first and second both 0, as in every call here, result has one byte and last is
            // 0. The loop stores third + 65 and returns before it reads source.
            val start = first * 4
            var current = third + 65
            val source = nameBytes
            var index = 4 - second * 4
            val result = ByteArray(1 - start)
            val last = 0 - start
            if (source == null) {
                current = index + last
                index++
            }
            var position = 0
            while (true) {
                result[position] = current.toByte()
                if (position == last) {
                    // Masking with 0xff maps each byte to a char from U+0000 to U+00FF instead of
                    // sign-extending negative bytes.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                current += source!![index]
                index++
            }
        }

        // Looks up a reflected static method once, invokes it and unwraps the cause of any failure
        private fun callCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[key]
                if (method == null) {
                    method = lookup()
                    // Storing the found Method means the lookup lambda runs only on the first call
                    // for each key.
                    cache[key] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrowing the cause surfaces the exception from inside the invoked method
                // instead of the reflection wrapper. A throwable with no cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        private fun transformKeyWord(word: Int): Int {
            // Each word goes to a reflected static method taking one int, and its result is cast
            // back to Int.
            return callCached(-676345893, arrayOf<Any?>(word)) {
                val type = CommonConfigBuilder.resolveClass(
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 51,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    745 - KeyEvent.getModifierMetaStateMask().toByte()
                ) as Class<*>
                type.getMethod(methodName(0, 0, 3), Int::class.javaPrimitiveType)
            } as Int
        }

        // Decrypts the packed words and stores the first `length` chars in out[0]
        private fun decrypt(encrypted: IntArray, length: Int, out: Array<Any?>) {
            val state = CipherBlock()
            val block = CharArray(4)
            val chars = CharArray(encrypted.size * 2)
            val intType = Int::class.javaPrimitiveType

            val firstSource = keyTable
            // The key length comes from this first pass, and the second pass supplies the words.
            // Both read the same keyTable, so their sizes match.
            val transformed = IntArray(firstSource.size) { transformKeyWord(firstSource[it]) }
            val keyLength = transformed.size
            val key = IntArray(keyLength)
            val secondSource = keyTable
            val keyWords = IntArray(secondSource.size) { transformKeyWord(secondSource[it]) }
            System.arraycopy(keyWords, 0, key, 0, keyLength)

            // state.index changes only through the reflected call at the end of the loop body, so
            // that call decides how far each block advances.
            state.index = 0
            while (state.index < encrypted.size) {
                val blockIndex = state.index
                val word = encrypted[blockIndex]
                // Splitting each word into high and low 16-bit chars and joining them again leaves
                // left and right equal to the two input words. For example, 0x00010002 gives chars
                // 1 and 2, and (1 shl 16) + 2 restores it.
                block[0] = (word shr 16).toChar()
                block[1] = word.toChar()
                block[2] = (encrypted[blockIndex + 1] shr 16).toChar()
                block[3] = encrypted[blockIndex + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherBlock.permuteKey(key)
                // Each round XORs key[round] into left and mixes it. The reflected call yields the
                // new right while the old right becomes left, so key needs at least 18 words.
                for (round in 0 until 16) {
                    state.left = state.left xor key[round]
                    val mixed = CipherBlock.mix(state.left)
                    val next = callCached(-1309309778, arrayOf<Any?>(state, mixed, state, state)) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = CommonConfigBuilder.resolveClass(
                            52 - uptimeMillis.compareTo(0L),
                            (1 - elapsedRealtime.compareTo(0L)).toChar(),
                            746 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>
                        type.getMethod(methodName(0, 0, 0), Any::class.java, intType, Any::class.java, Any::class.java)
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // Swapping back undoes the last round's exchange before key[16] and key[17] are
                // XORed in.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor key[16]
                state.right = newRight
                val newLeft = right xor key[17]
                state.left = newLeft
                // ushr keeps the high half free of sign bits when splitting the results back into
                // chars.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                CipherBlock.permuteKey(key)
                val outIndex = state.index
                // chars has two slots per input word, and the block at index i fills chars[2i] to
                // chars[2i + 3].
                chars[outIndex * 2] = block[0]
                chars[outIndex * 2 + 1] = block[1]
                chars[outIndex * 2 + 2] = block[2]
                chars[outIndex * 2 + 3] = block[3]
                // Moves the state on to the next block
                callCached(-1770567972, arrayOf<Any?>(state, state)) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val type = CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 50,
                        View.MeasureSpec.getMode(0).toChar(),
                        3218 - globalActionKeyTimeout.compareTo(0L)
                    ) as Class<*>
                    type.getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                }
            }
            // Only the first length chars are kept, so length must not exceed chars.size.
            out[0] = String(chars, 0, length)
        }

        @JvmStatic
        fun parse(body: ResponseBody): ResponseEKYB {
            // body.string() reads and closes the body, so it can be consumed only once, and
            // malformed JSON makes JSONObject throw JSONException.
            val data = JSONObject(body.string())
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // compareTo returns 1 for any thread time above -1L, which makes keyLength 1 + 2 = 3.
            val keyLength = currentThreadTimeMillis.compareTo(-1L) + 2
            val out = arrayOfNulls<Any>(1)
            // The two words form a single block that decrypts to four chars, of which keyLength
            // are kept.
            decrypt(intArrayOf(-544686669, 1150451595), keyLength, out)
            val results = data.getJsonArray((out[0] as String).intern())

            // getJSONObject throws JSONException if any array element is not an object.
            val mappedResults = (0 until results.length()).map { results.getJSONObject(it) }

            return ResponseEKYB(mappedResults.map { EKYBResultCheck.fromJson(it) })
        }
    }
}
