/*
 * Turns an HTTP response body into a ResponseEKYC: the body text is parsed as a JSONObject, a key
 * string is produced by decryptText, and the JSON array stored under that key is mapped element by
 * element through a fromJson factory. decryptText runs a character-decoding loop around a
 * DecoderState whose index and offset it updates, and it calls two static methods that are looked
 * up by reflection. Both reflective lookups are stored in the shared
 * CommonConfigBuilder.reflectionCache under fixed integer keys, so each lookup runs once per key.
 * keyBytes is filled during companion initialisation and read only by decodeString.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.commons.extensions.optJsonArray as parseJsonObject
import com.telrofen.welcome_sdk.commons.extensions.mapJsonArray as parseList
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONObject

class ResponseEKYC(val results: List<EKYCResultCheck>) {
    companion object {
        private var keyBytes: ByteArray? = null

        /**
         * Kotlin runs property initialisers and init blocks in source order, so this block must
         * stay below the keyBytes declaration or the null initialiser would overwrite the array.
         */
        init {
            initKeyBytes()
        }

        private val seedLong = 2593106319073818301L

        /**
         * The output holds 1 - 3*b bytes, so b must be zero or negative. The first byte is the
         * starting value, and each later byte adds keyBytes[v] to the running value as v steps
         * forward. With b = 0 the array has one byte and the loop returns on its first pass
         * without reading keyBytes.
         */
        private fun decodeString(s: Short, b: Byte, s1: Short): String {
            var v = s + 4
            var v1 = (116) - s1 * 3
            val bytes = keyBytes
            val lastIndex = 0 - b * 3
            val bs1 = ByteArray(1 - b * 3)
            // A missing key table only shifts the starting value. It does not stop the loop.
            if (bytes == null) {
                v1 = v + v1
            }
            var bs1_i = 0
            while (true) {
                bs1[bs1_i] = v1.toByte()
                if (bs1_i == lastIndex) {
                    // Every byte becomes the char with the same code (0..255).
                    return String(bs1, Charsets.ISO_8859_1)
                }
                v++
                val next = bytes!![v]
                bs1_i++
                v1 = next + v1
            }
        }

        @JvmStatic
        fun parse(body: ResponseBody) : ResponseEKYC {
            // OkHttp's string() reads and consumes the whole body, so the body cannot be read
            // again afterwards. Malformed JSON throws a JSONException from here.
            val nestBody = (JSONObject(body.string()))
            // decryptText returns nothing, so this one-slot array carries its string back to the
            // caller.
            val spamResultArray = arrayOfNulls<Any>(1)
            decryptText("", Color.green(0), spamResultArray)
            val results = nestBody.parseJsonObject((spamResultArray[0] as String).intern())
                .parseList(EKYBResultCheck.Companion::fromJson)
            return ResponseEKYC(results)
        }

        private fun decryptText(
            textToDecrypt: String?,
            correctionParam: Int,
            spamResultArray: Array<Any?>,
        ) {
            val length = 4
            val charArray = textToDecrypt?.toCharArray()
            val lCommonConfigBuilder = DecoderState()
            val decodedCharArray =
                DecoderState.prepare(seedLong xor 0x8e22084c0e7873e5uL.toLong(), charArray, correctionParam)
            lCommonConfigBuilder.index = length
            // The first four chars only seed the decoding and are left out of the result.
            while (lCommonConfigBuilder.index < decodedCharArray.size) {
                val position = lCommonConfigBuilder.index
                lCommonConfigBuilder.offset = position - length
                val offset = lCommonConfigBuilder.offset
                decodedCharArray[position] = reflectionCall(
                    (decodedCharArray[position].code xor decodedCharArray[position % length].code).toLong(),
                    offset.toLong(),
                    seedLong
                )
                // The loop never changes index itself, so it ends only if this reflective call
                // advances lCommonConfigBuilder.index.
                reflectionVoidCall(lCommonConfigBuilder, lCommonConfigBuilder)
            }
            spamResultArray[0] =
                String(decodedCharArray, length, decodedCharArray.size - length)
        }

        /**
         * Resolves a static method that takes three longs, caches it, and invokes it with a null
         * receiver. The method is expected to return a Char.
         */
        private fun reflectionCall(l: Long, l1: Long, l2: Long): Char {
            try {
                val reflectionArray = arrayOf<Any?>(l, l1, l2)
                val reflectionCache = CommonConfigBuilder.reflectionCache
                // The resolved method is cached under a fixed key.
                var reflectionMethod = reflectionCache[-1815179041]
                if (reflectionMethod == null) {
                    val reflectionClass = CommonConfigBuilder.findClass(
                        TextUtils.indexOf("", "", 0) + 79,
                        (48234 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                        444 - TextUtils.lastIndexOf("", '0', 0, 0)
                    ) as Class<*>
                    val longType = Long::class.javaPrimitiveType
                    reflectionMethod = reflectionClass.getMethod("", longType, longType, longType)
                    reflectionCache[-1815179041] = reflectionMethod
                }
                return (reflectionMethod as Method).invoke(null, *reflectionArray) as Char
            } catch (e: Throwable) {
                // A reflective invoke wraps whatever the target throws. Rethrowing the cause lets
                // callers see the original exception, and the caught throwable itself is rethrown
                // when it has no cause.
                throw e.cause ?: e
            }
        }

        /**
         * Has the same lookup, cache and unwrap pattern as reflectionCall, but resolves a
         * two-Object method and discards its result.
         */
        private fun reflectionVoidCall(
            lCommonConfigBuilder: DecoderState,
            lCommonConfigBuilder1: DecoderState,
        ) {
            try {
                val reflectionArray = arrayOf<Any?>(lCommonConfigBuilder, lCommonConfigBuilder1)
                val reflectionCache = CommonConfigBuilder.reflectionCache
                var reflectionMethod = reflectionCache[-510646515]
                if (reflectionMethod == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val reflectionClass = CommonConfigBuilder.findClass(
                        (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 88,
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        954 - TextUtils.indexOf("", '0', 0, 0)
                    ) as Class<*>
                    reflectionMethod = reflectionClass.getMethod(
                        decodeString(-1, 0, 0),
                        Any::class.java, Any::class.java
                    )
                    reflectionCache[-510646515] = reflectionMethod
                }
                (reflectionMethod as Method).invoke(
                    null, *reflectionArray
                )
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun initKeyBytes() {
            keyBytes = byteArrayOf(
            )
        }
    }

}
