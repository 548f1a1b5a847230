/*
 * Holds the result of a QR-plus-face login: the scanned code, the selfie as base64 text, the match
 * confidence, match and block flags, and a timestamp. Its toString builds a text form by
 * alternating labels with field values, and each label is produced at run time by decryptString.
 * decryptString runs every character through a static method found by reflection via
 * CommonConfigBuilder.loadClass and kept in CommonConfigBuilder.methodCache, so later calls reuse
 * the cached Method. The companion's init block has to run first, because it sets secretKey, which
 * decryptString reads.
 */
package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptionState
import java.lang.reflect.Method

@Keep
data class QrFaceLoginData
    (
    val fanIdQrCode: FanIdQrCode?,
    val selfieBase64: String, //base64

    //  Данные распознавания
    val predictionConfidence: Float,
    val isFaceMatch: Boolean,
    val isBlocked: Boolean,
    val timestamp: Long //timestamp
) {
    // Appends the fields in a fixed order, fanIdQrCode, selfieBase64, predictionConfidence,
    // isFaceMatch, isBlocked, timestamp, each after its label, and then a closing label.
    override fun toString(): String {
        val builder = StringBuilder(180)
        // One-slot out parameter: each decryptString call writes its text into part[0], and the
        // next append reads it before the following call overwrites it.
        val part = arrayOfNulls<Any>(1)
        decryptString("", (ViewConfiguration.getTapTimeout() shr 16) + 1, part)
        builder.append((part[0] as String).intern()).append(fanIdQrCode)
        decryptString("", 1 - Color.red(0), part)
        builder.append((part[0] as String).intern()).append(selfieBase64)
        decryptString("", Drawable.resolveOpacity(0, 0) + 1, part)
        builder.append((part[0] as String).intern()).append(predictionConfidence)
        // complexToFloat(0) gives 0.0, so the sign expression below is 0 and the index passed is
        // 1.
        val complexToFloat = TypedValue.complexToFloat(0)
        decryptString(
            "",
            1 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
            part
        )
        builder.append((part[0] as String).intern()).append(isFaceMatch)
        decryptString("", 1 - (Process.myTid() shr 22), part)
        builder.append((part[0] as String).intern()).append(isBlocked)
        decryptString("", TextUtils.getOffsetBefore("", 0) + 1, part)
        builder.append((part[0] as String).intern()).append(timestamp)
        decryptString("", (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1, part)
        val result = builder.append((part[0] as String).intern()).toString()
        val i = stateIndex + 63
        stateValue = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        private var secretKey = 0L
        private var decodeKey: ByteArray? = null
        private var decodeOffset = 0
        private var stateIndex = 0
        private var stateA = 0
        private var stateB = 0
        private var stateValue = 0

        /**
         * Runs once when the companion is first used, before any toString call can reach
         * decryptString.
         */
        init {
            initDecodeTables()
            stateA = 0
            stateB = 1
            stateIndex = 0
            stateValue = 1
            initSecretKey()
            stateValue = (stateIndex + 101) % 128
        }

        // Builds a name from the decode table, one byte per step
        private fun decodeChars(index: Int, offset: Int, variantBase: Short): String {
            val key = decodeKey
            // The output holds index*3+1 bytes; index 2, for example, gives last 6 and seven
            // bytes.
            val last = index * 3
            // The first byte is variantBase*4+116 cut down to a byte, and each later byte adds the
            // next key entry to this running sum, reading from position 4-offset*3.
            var step = (variantBase * 4) + 116
            var pos = 4 - (offset * 3)
            val output = ByteArray(last + 1)
            var i = 0
            // With no table, the start value shifts by the start position and reading begins one
            // entry later.
            if (key == null) {
                step += pos
                pos++
            }
            while (true) {
                output[i] = step.toByte()
                if (i == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned code, so every
                    // byte becomes exactly one character.
                    return String(output, Charsets.ISO_8859_1)
                }
                val delta = key!![pos]
                i++
                pos++
                step += delta
            }
        }

        private fun initSecretKey() {
            val value = 4198074368879320810L
            secretKey = value
        }

        private fun initDecodeTables() {
            decodeKey = ByteArray(0)
            decodeOffset = 78
        }

        // Decodes an obfuscated string and stores it in marker[0]
        private fun decryptString(value: String?, startIndex: Int, marker: Array<Any?>) {
            stateA = (stateB + 55) % 128
            val chars = value?.toCharArray()
            val message = DecryptionState()
            // The prepared array starts with four prefix chars: the loop begins at position 4,
            // uses the prefix as an XOR source and drops it when building the result.
            val decoded = DecryptionState.prepareChars(secretKey xor 0x8e22084c0e7873e5uL.toLong(), chars, startIndex)
            message.position = 4
            // Shared cache of reflected Methods keyed by fixed ints, so loadClass and getMethod
            // run only on the first miss for each key.
            val cache = CommonConfigBuilder.methodCache
            while (message.position < decoded.size) {
                stateB = (stateA + 89) % 128
                // offset counts from the start of the text proper, so position 4 gives offset 0.
                message.offset = message.position - 4
                var method: Method? = null
                var error: Throwable? = null
                var result: Char? = null
                try {
                    val cacheKey = -1815179041
                    val value: Any? = cache[cacheKey]
                    if (value == null) {
                        val owner = 48234 - Color.argb(0, 0, 0, 0)
                        val minVolume = AudioTrack.getMinVolume()
                        val cls = CommonConfigBuilder.loadClass(
                            79 - (ViewConfiguration.getTouchSlop() shr 8),
                            Char(owner),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 445
                        ) as Class<*>
                        val parameterTypes = arrayOf(
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        val found = cls.getMethod("", *parameterTypes)
                        cache.put(cacheKey, found)
                        method = found
                    } else {
                        method = value as Method
                    }
                    // Each char is XORed with the prefix char at position modulo 4 and passed,
                    // with its offset and secretKey, to the reflected static method; the Char it
                    // returns replaces the char in place.
                    val method2: Any? = method!!.invoke(null, *arrayOf(
                        (decoded[message.position].code.toLong() xor decoded[message.position % 4].code.toLong()),
                        message.offset.toLong(),
                        secretKey
                    ))
                    result = method2 as Char
                } catch (th: Throwable) {
                    error = th
                }
                if (error == null) {
                    decoded[message.position] = result!!
                    try {
                        // Nothing else in the loop changes message.position, so the loop only ends
                        // if this call, which gets the state object twice, moves it forward.
                        val owner = arrayOf<Any>(message, message)
                        val cacheKey = -510646515
                        var method3: Method
                        val value: Any? = cache[cacheKey]
                        if (value == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                View.MeasureSpec.getMode(0) + 87,
                                Char((ViewConfiguration.getKeyRepeatDelay() shr 16)),
                                955 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            ) as Class<*>
                            val parameterTypes = arrayOf(
                                Any::class.java,
                                Any::class.java
                            )
                            // decodeChars(0, 0, 0) builds a one-byte name and returns on its first
                            // pass without reading decodeKey.
                            method3 =
                                cls.getMethod(decodeChars(0, 0, 0), *parameterTypes)
                            cache.put(cacheKey, method3)
                        } else {
                            method3 = value as Method
                        }
                        method3.invoke(null, *owner)
                    } catch (th2: Throwable) {
                        error = th2
                    }
                }
                // Exceptions thrown inside a reflected method arrive wrapped, so the cause is
                // rethrown when there is one; a failed lookup or cast with no cause is thrown as
                // it is.
                if (error != null) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
            }
            // Leaves out the four prefix chars; an array of exactly four chars gives an empty
            // string.
            val string = String(decoded, 4, decoded.size - 4)
            val i2 = stateB + 105
            stateA = i2 % 128
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
            // The text goes back through the caller's array, not through a return value.
            marker[0] = string
        }
    }
}
