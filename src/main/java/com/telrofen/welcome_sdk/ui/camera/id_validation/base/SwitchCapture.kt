/*
 * Holds the payload for a switch to manual capture: the event's value, plus an ID category string
 * and an optional ID type string. toMap turns these into a HashMap whose keys are produced at run
 * time by decodeWithKey. decodeWithKey gets a char array from isShowCloseButton.values and
 * rewrites every char from index 4 onward through a static method found by reflection. It then
 * writes the remaining text into the caller's one-slot array. The companion holds the key bytes
 * and seed that decodeString and decodeWithKey read.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.isShowCloseButton

import java.lang.reflect.Method

class SwitchCapture(
    event: Event,
    private val idCategory: String,
    private val idType: String?
) {
    /**
     * Only the event's value is kept, not the Event itself, so getEventValue returns the string
     * captured at construction.
     */
    private val eventValue = event.value

    fun getEventValue(): String = eventValue

    /**
     * The category entry is always present, while the type entry is added only when idType is
     * non-null, so a null type yields a one-entry map rather than a null value.
     */
    fun toMap(): HashMap<String, Any> {
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val categoryKey = arrayOfNulls<Any>(1)
        decodeWithKey(
            "",
            1 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            categoryKey
        )
        // decodeWithKey fills slot 0 of the array, and its last line always stores a String there,
        // which this cast relies on.
        val map = hashMapOf<String, Any>((categoryKey[0] as String).intern() to idCategory)
        if (idType != null) {
            val typeKey = arrayOfNulls<Any>(1)
            decodeWithKey("", -ImageFormat.getBitsPerPixel(0), typeKey)
            map[(typeKey[0] as String).intern()] = idType
        }
        return map
    }

    companion object {
        /**
         * decodeString subtracts these bytes in turn after its first output byte, and init sets
         * them to an empty array.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0
        /**
         * This seed is XORed into the value passed to isShowCloseButton.values, and it is also
         * handed as the third long to each per-character method call.
         */
        private var seedKey: Long = 4889464581094732942L

        init {
            keyBytes = ByteArray(0)
            keyOffset = 67
        }

        // Builds a short string from the key bytes, used as a reflective method name.
        private fun decodeString(
            seed: Byte,
            start: Short,
            half: Short,
        ): String {
            // bound is the output length, 1 - 2*half, so half must be 0 or negative. With all-zero
            // arguments, as decodeWithKey passes, bound is 1 and the loop stores one byte and
            // breaks before any key byte is read.
            var keyIndex = start * 4 + 4
            var value = seed * 4 + 116
            val bound = 1 - half * 2
            var pos = 0
            val key = keyBytes
            val buffer = ByteArray(bound)
            if (key == null) {
                value = bound - keyIndex
                keyIndex++
            }
            while (true) {
                val next = pos
                buffer[next] = value.toByte()
                if (next + 1 == bound) {
                    break
                }
                value += -key!![keyIndex]
                keyIndex++
                pos = next + 1
            }
            // The hibyte constructor widens each byte to a char with a zero high byte.
            return java.lang.String(buffer, 0).toString()
        }

        // Decodes an obfuscated string and stores the result in cDimen[0].
        private fun decodeWithKey(
            text: String?,
            kw: Int,
            cDimen: Array<Any?>,
        ) {
            val chars = text?.toCharArray()
            val button = isShowCloseButton()
            // The first four chars of the returned array are not part of the output; they serve as
            // the XOR mask for every later position.
            val decoded = isShowCloseButton.values(seedKey xor 0x8e22084c0e7873e5uL.toLong(), chars, kw)
            var i: Int
            button.ApiManager = 4

            while (true) {
                // The index is read back from button.ApiManager on each pass, and nothing here
                // increments it, so the loop advances only through the second invoked method,
                // which receives button.
                i = button.ApiManager
                if (i >= decoded.size) {
                    break
                }
                val shifted = i - 4
                button.getCameraFacing = shifted
                // Example: at i = 9 the char is XORed with the one at index 1, and shifted, passed
                // as the second long, is 5.
                val l = (decoded[i].code xor decoded[i % 4].code).toLong()
                val l1 = shifted.toLong()
                val l2 = seedKey
                var e: Throwable? = null

                run block@ {
                    val method = CommonConfigBuilder.accessgetShowCloseButtonp
                    val charValue = try {
                        val params = arrayOf<Any?>(l, l1, l2)
                        // Methods are cached by integer key in the shared map, so the class lookup
                        // and getMethod run only when the key is absent.
                        var methodAfter = method[-1815179041]
                        if (methodAfter == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val charClass = CommonConfigBuilder.BuildConfig(
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 79,
                                (48234 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                Color.alpha(0) + 445
                            ) as Class<*>
                            val longType = Long::class.javaPrimitiveType!!
                            val parameterTypes = arrayOf<Class<*>>(longType, longType, longType)
                            methodAfter = charClass.getMethod("", *parameterTypes)
                            method[-1815179041] = methodAfter
                        }
                        (methodAfter as Method).invoke(null, *params) as Char
                    } catch (throwable: Throwable) {
                        e = throwable
                        return@block
                    }
                    decoded[i] = charValue
                    try {
                        val params = arrayOf<Any?>(button, button)
                        var methodAfter = method[-510646515]
                        if (methodAfter == null) {
                            val stepClass = CommonConfigBuilder.BuildConfig(
                                87 - TextUtils.getCapsMode("", 0, 0),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                ImageFormat.getBitsPerPixel(0) + 956
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = decodeString(zero, zero.toShort(), zero.toShort())
                            methodAfter = stepClass.getMethod(name, Any::class.java, Any::class.java)
                            method[-510646515] = methodAfter
                        }
                        (methodAfter as Method).invoke(null, *params)
                    } catch (throwable: Throwable) {
                        e = throwable
                        return@block
                    }
                }
                if (e != null) {
                    // Reflective calls wrap the callee's exception in an
                    // InvocationTargetException, so its cause is rethrown when present; otherwise
                    // the lookup or cast failure itself is thrown.
                    throw e!!.cause ?: e!!
                }
            }
            // Example: a ten-char array yields a six-char string from indices 4 through 9.
            cDimen[0] = String(decoded, 4, decoded.size - 4)
        }
    }
}
