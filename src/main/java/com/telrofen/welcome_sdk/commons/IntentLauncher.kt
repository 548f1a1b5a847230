/*
 * Starts an activity for result with request code 0, using an Intent whose action and URI scheme
 * are decoded strings and whose URI names this app's package. The private decrypt turns each
 * encoded string into text by running every char after a four-char prefix through reflectively
 * loaded helpers. Their Method objects are cached in CommonConfigBuilder.methodCache, so later
 * calls skip class loading.
 */
package com.telrofen.welcome_sdk.commons

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder

import java.lang.reflect.Method

import kotlin.math.sign

internal class IntentLauncher(private val activity: Activity) {
    /**
     * Returns the same Activity the launcher was built with, after startActivityForResult. The Uri
     * has no fragment, because the last fromParts argument is null.
     */
    fun openAppSettings(): Activity {
        return activity.apply {
            startActivityForResult(
                Intent(
                    decrypt("", ViewConfiguration.getScrollDefaultDelay() shr 16).intern(),
                    Uri.fromParts(
                        decrypt("", ExpandableListView.getPackedPositionForChild(0, 0).sign + 1).intern(),
                        activity.packageName,
                        null
                    ),
                ), 0
            )
        }
    }

    private companion object {
        // Key mixed into every decoded character.
        private const val CIPHER_KEY = 5168639493235569137L

        private val nameBytes = byteArrayOf()

        // Builds a reflective method name from the bytes above.
        private fun decodeName(index: Int, seed: Short, lengthSeed: Byte): String {
            // Builds 1 - 2 * lengthSeed bytes, starting at seed * 2 + 116 and adding nameBytes
            // entries from index + 5 on. The only caller passes lengthSeed 0 and seed 0, so the
            // result is the single byte 116 and nameBytes is never read.
            var position = index + 4
            val length = 1 - lengthSeed * 2
            val source = nameBytes
            var current = seed * 2 + 116
            val result = ByteArray(length)
            var count = 0
            while (true) {
                val next = count + 1
                result[count] = current.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                current += source[position]
                count = next
            }
        }

        // Decodes an obfuscated string literal, transforming each character through reflectively loaded helpers.
        private fun decrypt(encoded: String?, seed: Int): String {
            val chars = encoded?.toCharArray()
            val state = CharCipherState()
            // prepare receives the key XORed with a second constant, the chars and the seed. The
            // first four chars of its result are used only for mixing and are dropped from the
            // returned String.
            val decoded = CharCipherState.prepare(CIPHER_KEY xor 0x8e22084c0e7873e5uL.toLong(), chars, seed)
            // Starts past the four-char prefix. For example, position 6 is mixed with prefix char
            // 6 % 4 = 2.
            state.index = 4
            // Only the reflective advance call moves state.index; nothing else in the loop changes
            // it, so the loop ends only through that call.
            while (state.index < decoded.size) {
                val position = state.index
                state.offset = position - 4
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val offset = state.offset.toLong()
                try {
                    var transform = CommonConfigBuilder.methodCache[-1815179041]
                    if (transform == null) {
                        val loaded = CommonConfigBuilder.loadClass(
                            79 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 48234).toChar(),
                            TextUtils.indexOf("", '0', 0) + 446
                        ) as Class<*>
                        transform = loaded.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        CommonConfigBuilder.methodCache[-1815179041] = transform
                    }
                    // The transform receives the mixed char, its offset past the prefix and
                    // CIPHER_KEY, and must return a Char.
                    decoded[position] = (transform as Method).invoke(null, mixed, offset, CIPHER_KEY) as Char

                    var advance = CommonConfigBuilder.methodCache[-510646515]
                    if (advance == null) {
                        val loaded = CommonConfigBuilder.loadClass(
                            86 - ImageFormat.getBitsPerPixel(0),
                            View.getDefaultSize(0, 0).toChar(),
                            Color.alpha(0) + 955
                        ) as Class<*>
                        val marker: Byte = -1
                        val zero = (marker + 1).toByte()
                        advance = loaded.getMethod(
                            decodeName(marker.toInt(), zero.toShort(), zero),
                            Any::class.java,
                            Any::class.java
                        )
                        CommonConfigBuilder.methodCache[-510646515] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's exception, so its cause is rethrown when
                    // present.
                    throw e.cause ?: e
                }
            }
            // Drops the four prefix chars; for example, an 11-char array yields a 7-char String.
            return String(decoded, 4, decoded.size - 4)
        }
    }
}
