/*
 * Holds a watchlist query (first name, surname, optional birth year and country code) whose
 * toString joins the fields with literal pieces produced at run time. decodeString first runs
 * StringDecoder.decode. It then rewrites each char after a four-char header by calling static
 * methods found by reflection. Those methods are cached in the shared
 * CommonConfigBuilder.methodCache. decodeName supplies the name of one of those methods from
 * NAME_BYTES.
 */
package com.telrofen.welcome_sdk.ui.global_watchlist

import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringDecoder
import java.lang.reflect.Method

/**
 * birthYear and countryCode default to null; generated equals and hashCode cover all four fields.
 */
data class GlobalWatchlistModel(
    val firstName: String,
    val surName: String,
    val birthYear: Int? = null,
    val countryCode: String? = null
) {

    /**
     * Puts the four fields between five decoded pieces; a null birthYear or countryCode is
     * appended as the text null, and each piece is interned.
     */
    override fun toString(): String {
        val first = firstName
        val sur = surName
        val year = birthYear
        val country = countryCode
        val result =
            StringBuilder(132)
                .append(decodeString("", View.resolveSizeAndState(0, 0, 0)).intern())
                .append(first)
                .append(decodeString("", ViewConfiguration.getScrollDefaultDelay() shr 16).intern())
                .append(sur)
                .append(decodeString("", KeyEvent.getDeadChar(0, 0)).intern())
                .append(year)
                .append(decodeString("", ViewConfiguration.getEdgeSlop() shr 16).intern())
                .append(country)
                .append(decodeString("", Drawable.resolveOpacity(0, 0)).intern())
        return result.toString()
    }

    companion object {
        private const val CIPHER_KEY = 6915170434377274217L
        private val NAME_BYTES = byteArrayOf()

        // Builds a reflective method name from NAME_BYTES.
        private fun decodeName(seedLength: Short, seedIndex: Byte, seedValue: Int): String {
            // The first byte is seedValue*3+116; each later byte subtracts the next NAME_BYTES
            // entry from the running value, reading from index seedIndex*2+4.
            var index = seedIndex * 2 + 4
            val scaled = seedLength * 3
            val source = NAME_BYTES
            var value = seedValue * 3 + 116
            // Length is 1 - seedLength*3, so seedLength must be zero or negative; with 0 the loop
            // writes one byte and returns without reading NAME_BYTES.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    // High byte 0 turns each byte into one char in 0..255.
                    return java.lang.String(out, 0).toString()
                }
                val next = source[index]
                pos++
                value += -next
                index++
            }
        }

        // Decrypts an encoded string literal, resolving the cipher steps reflectively.
        private fun decodeString(encoded: String?, seed: Int): String {
            val chars = encoded?.toCharArray()
            val cursor = StringDecoder()
            // The key given to decode is CIPHER_KEY xored with a fixed constant.
            val out = StringDecoder.decode(CIPHER_KEY xor 0x8e22084c0e7873e5uL.toLong(), chars, seed)
            // The first four chars act only as a repeating mask and are dropped from the result.
            cursor.position = 4
            while (true) {
                // The loop never advances position itself; it ends only because the second
                // reflective call moves the cursor past out.size.
                val index = cursor.position
                if (index >= out.size) {
                    break
                }
                val offset = index - 4
                cursor.offset = offset
                // For example, at index 6 the mask is out[2], and mixed is the xor of the two
                // chars widened to Long.
                val mixed = (out[index].code xor out[index % 4].code).toLong()
                val cache = CommonConfigBuilder.methodCache
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(mixed, offset.toLong(), CIPHER_KEY)
                    // Methods are cached under fixed int keys, so class lookup and getMethod run
                    // only on the first miss for each key.
                    var method = cache.get(-1815179041)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val cls = CommonConfigBuilder.resolveClass(
                            78 - TextUtils.indexOf("", '0', 0),
                            (48233 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 445
                        ) as Class<*>
                        method = cls.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        cache.put(-1815179041, method)
                    }
                    // The call is static (null receiver); it takes mixed, offset and CIPHER_KEY
                    // and returns the replacement char.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause of a reflection wrapper so callers see the underlying
                    // exception.
                    throw e.cause ?: e
                }
                out[index] = charValue
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = cache.get(-510646515)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = CommonConfigBuilder.resolveClass(
                            TextUtils.lastIndexOf("", '0', 0) + 88,
                            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 955
                        ) as Class<*>
                        // The name comes from decodeName(0, 0, 0), and the method takes two Object
                        // parameters.
                        method = cls.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four header chars, so the result has out.size - 4 chars.
            return String(out, 4, out.size - 4)
        }
    }
}
