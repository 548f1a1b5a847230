/*
 * Builds a String into output[0] from an encoded source. It first maps every char of keyChars
 * through a static method found by reflection, then gets an Int offset keyVal the same way. The
 * flags useByteKey and reverseOrder pick which source is walked: the bytes of keyBytes, the chars
 * of keyStr, or inputIndices. Each output char is a mapped key char picked by the source value and
 * keyShift, then adjusted by keyVal. Length and cursor live in the fields values and
 * getCameraFacing of the object returned by isShowDelayedOnboardingIntroScreen(). Resolved Method
 * objects are cached in CommonConfigBuilder.accessgetShowCloseButtonp under fixed numeric keys.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.isShowDelayedOnboardingIntroScreen
import java.lang.reflect.Method
import java.nio.charset.Charset

internal object DynamicFormsStringDecoder {
    /**
     * decodeKeyBytes is the table decodeString subtracts from, keyChars is the table mapped at the
     * start of invokeReflective, and reflectKey is the argument used to obtain keyVal.
     */
    private val decodeKeySeed = 36
    private val decodeKeyBytes = ByteArray(0)
    private val keyChars = CharArray(0)
    private val reflectKey = 1317680185
    private val useByteKey = true
    private val reverseOrder = true

    /**
     * These counters move modulo 128 across calls and, in the byte path, choose between the two
     * per-char formulas by the parity of stateB + 107.
     */
    private var stateA = 0
    private var stateB = 1
    internal var thresholdA = 0
    internal var thresholdB = 1

    init {
        // With thresholdA at 0 this sets thresholdB to 43 when the object is first used.
        thresholdB = (thresholdA + 43) % 128
    }

    // Builds a string by walking the key table, each char being the running difference.
    private fun decodeString(len: Short, key: Byte, seed: Int): String {
        // Output length is key * 4 + 1. With key 0 the loop returns after its first char, the low
        // byte of 121 - seed, without reading decodeKeyBytes.
        var acc = 121 - seed
        val length = key * 4 + 1
        var index = len * 2 + 4
        val result = CharArray(length)
        var i = 0
        while (true) {
            result[i] = (acc.toByte().toInt() and 0xFF).toChar()
            i++
            if (i == length) {
                return result.concatToString()
            }
            acc -= decodeKeyBytes[index++]
        }
    }

    internal fun invokeReflective(
        keyStr: String?,
        inputIndices: IntArray?,
        keyBytes: String?,
        keyShift: Int,
        output: Array<Any?>
    ) {
        val byteKey = keyBytes?.toByteArray(Charset.forName(""))
        val indices = keyStr?.toCharArray()
        // The returned object serves as the loop state: values holds the length and
        // getCameraFacing the current output position.
        val decoder = isShowDelayedOnboardingIntroScreen()
        val intType = Int::class.java

        // Decode keyChars through a reflectively resolved mapping.
        var decodedKeyChars: CharArray? = keyChars
        if (decodedKeyChars != null) {
            stateA = (stateB + 81) % 128
            val mapped = CharArray(decodedKeyChars.size)
            for (i in mapped.indices) {
                stateB = (stateA + 23) % 128
                try {
                    val methods = CommonConfigBuilder.accessgetShowCloseButtonp
                    var method = methods[74796453]
                    // On first use the owner class comes from CommonConfigBuilder.BuildConfig and
                    // the method is looked up by a one-char name with an int parameter. Caching it
                    // lets later iterations and calls skip the lookup.
                    if (method == null) {
                        val owner = CommonConfigBuilder.BuildConfig(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 42,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            3611 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>
                        method = owner.getMethod(decodeString(0, 0, 1), intType)
                        methods.put(74796453, method)
                    }
                    // The null receiver means a static method is invoked. It maps each key char's
                    // code to a Char.
                    mapped[i] = (method as Method).invoke(null, decodedKeyChars[i].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target, so rethrowing the cause
                    // surfaces the original exception. Throwables with no cause are rethrown as
                    // they are.
                    throw e.cause ?: e
                }
            }
            decodedKeyChars = mapped
        }

        // keyVal comes from the same cache pattern under a different key, invoking the method with
        // reflectKey.
        val keyVal = try {
            val methods = CommonConfigBuilder.accessgetShowCloseButtonp
            var method = methods[1504177578]
            if (method == null) {
                val owner = CommonConfigBuilder.BuildConfig(
                    67 - (Process.myPid() shr 22),
                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                    1926 - (ViewConfiguration.getLongPressTimeout() shr 16)
                ) as Class<*>
                method = owner.getMethod(decodeString(0, 0, 2), intType)
                methods.put(1504177578, method)
            }
            (method as Method).invoke(null, reflectKey) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        if (useByteKey) {
            // Sets the length and resets the cursor to 0.
            decoder.values = byteKey!!.size
            val resultCharsB = CharArray(decoder.values)
            decoder.getCameraFacing = 0
            stateA = (stateB + 105) % 128

            while (true) {
                // Both fields are reread on every pass and the loop exits only when position
                // reaches values. Progress therefore depends on the reflectively invoked method
                // changing the decoder's state.
                val position = decoder.getCameraFacing
                var remaining = decoder.values
                if (position >= remaining) {
                    output[0] = resultCharsB.concatToString()
                    return
                }
                val branch = stateB + 107
                stateA = branch % 128

                // An odd branch shifts the key char's code left by keyVal. An even branch
                // subtracts keyVal instead.
                if (branch % 2 != 0) {
                    resultCharsB[position] = (
                        decodedKeyChars!![byteKey[remaining % 1 - position].toInt() shr keyShift].code shl keyVal
                    ).toChar()
                    // Advances the decoder position reflectively.
                    try {
                        val methods = CommonConfigBuilder.accessgetShowCloseButtonp
                        var method = methods[-1362111163]
                        if (method == null) {
                            // The chained ifs reduce the timeout to its sign, -1, 0 or 1, before
                            // subtracting from 1.
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = CommonConfigBuilder.BuildConfig(
                                Color.alpha(0) + 34,
                                (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                2646 - (KeyEvent.getMaxKeyCode() shr 16)
                            ) as Class<*>
                            method = owner.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                            methods.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, decoder, decoder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Decrementing a fresh copy of the length makes remaining - position read the
                    // source back to front. For size 3, positions 0, 1 and 2 read indices 2, 1 and
                    // 0.
                    remaining--
                    resultCharsB[position] = (
                        decodedKeyChars!![byteKey[remaining - position] + keyShift].code - keyVal
                    ).toChar()
                    // Advances the decoder position reflectively.
                    try {
                        val methods = CommonConfigBuilder.accessgetShowCloseButtonp
                        var method = methods[-1362111163]
                        if (method == null) {
                            // complexToFloat(0) is 0.0f, so the third argument resolves to 2646.
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val owner = CommonConfigBuilder.BuildConfig(
                                34 - TextUtils.getOffsetAfter("", 0),
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                2646 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            ) as Class<*>
                            method = owner.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                            methods.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, decoder, decoder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        if (reverseOrder) {
            // Same cursor setup as the byte path, but the length comes from the chars of keyStr.
            decoder.values = indices!!.size
            val reversed = CharArray(decoder.values)
            decoder.getCameraFacing = 0

            while (true) {
                val position = decoder.getCameraFacing
                var remaining = decoder.values
                if (position >= remaining) {
                    output[0] = reversed.concatToString()
                    return
                }
                stateB = (stateA + 23) % 128
                // As in the byte path, for size 4 the positions 0 to 3 read chars 3, 2, 1 and 0.
                remaining--
                // Reads the input chars from the end towards the start.
                reversed[position] = (
                    decodedKeyChars!![indices[remaining - position].code - keyShift].code - keyVal
                ).toChar()
                // Advances the decoder position reflectively.
                try {
                    val methods = CommonConfigBuilder.accessgetShowCloseButtonp
                    var method = methods[-1362111163]
                    if (method == null) {
                        val owner = CommonConfigBuilder.BuildConfig(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 34,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 2646
                        ) as Class<*>
                        method = owner.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                        methods.put(-1362111163, method)
                    }
                    (method as Method).invoke(null, decoder, decoder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Mapping of the index array, read from the end towards the start.
        decoder.values = inputIndices!!.size
        // Unlike the other paths, this loop advances the cursor itself by writing position + 1
        // back into getCameraFacing.
        val resultChars = CharArray(decoder.values)
        decoder.getCameraFacing = 0

        while (true) {
            var position = decoder.getCameraFacing
            var remaining = decoder.values
            if (position >= remaining) {
                break
            }
            // Each value is lowered by keyShift to index the mapped table. With inputIndices [130,
            // 128] and keyShift 127, position 0 uses entry 1 and position 1 uses entry 3.
            remaining--
            resultChars[position] = (
                decodedKeyChars!![inputIndices[remaining - position] - keyShift].code - keyVal
            ).toChar()
            position++
            decoder.getCameraFacing = position
        }
        // Reached only after the loop breaks with position equal to the length, so every slot of
        // resultChars has been written.
        output[0] = resultChars.concatToString()
    }
}
