/*
 * Builds a SwitchCapture for the manual-capture switch from the current validation phase, ID
 * category and optional ID type. switchCaptureOf chooses the event from the phase and turns the
 * category and type into strings through decodeWithKey. That routine is the same char-rewriting
 * routine as in SwitchCapture, but it uses this file's own seed, key bytes and decodeString. Only
 * the front-ID, passport and back-ID phases are accepted, and any other phase fails before a
 * category string is produced.
 */
@file:JvmName("SwitchCaptureKt")

package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.isShowCloseButton
import com.telrofen.welcome_sdk.modules.IdScan

import java.lang.reflect.Method

private var keyBytes: ByteArray? = ByteArray(0)
private var keyOffset: Int = 183
/**
 * This seed is XORed into the value for isShowCloseButton.values and passed as the third long to
 * every per-character call; it differs from the companion value in SwitchCapture.
 */
private val seedKey: Long = -3488616707174611411L

// Builds a short string from the key bytes, used as a reflective method name.
private fun decodeString(
    start: Short,
    half: Short,
    seed: Byte,
): String {
    // The output holds half*2 + 1 bytes, and keyIndex is advanced before each read, so with seed
    // -1, as decodeWithKey passes, the first key read would be at index 4. With half 0 the loop
    // stores one byte and returns before reading any key byte.
    var value = start * 4 + 116
    val last = half * 2
    var keyIndex = seed + 4
    val key = keyBytes
    val buffer = ByteArray(last + 1)
    var pos = -1
    if (key == null) {
        value += -last
    }
    while (true) {
        pos++
        buffer[pos] = value.toByte()
        if (pos == last) {
            return java.lang.String(buffer, 0).toString()
        }
        keyIndex++
        value += -key!![keyIndex]
    }
}

// Decodes an obfuscated string and stores the result in cDimen[0].
private fun decodeWithKey(
    text: String?,
    kw: Int,
    cDimen: Array<Any?>,
) {
    val chars = text?.toCharArray()
    val button = isShowCloseButton()
    // Returned chars below index 4 act only as a four-char XOR mask and are cut from the result.
    val decoded = isShowCloseButton.values(seedKey xor 0x8e22084c0e7873e5uL.toLong(), chars, kw)
    var i: Int
    button.ApiManager = 4

    while (true) {
        // button.ApiManager is the loop index and nothing in this loop increments it, so progress
        // depends on the second reflective call, which gets button twice.
        i = button.ApiManager
        if (i >= decoded.size) {
            break
        }
        val shifted = i - 4
        button.getCameraFacing = shifted
        // Example: at i = 6 the char is XORed with the one at index 2, and shifted is 2.
        val l = (decoded[i].code xor decoded[i % 4].code).toLong()
        val l1 = shifted.toLong()
        val l2 = seedKey
        var e: Throwable? = null

        run block@ {
            val method = CommonConfigBuilder.accessgetShowCloseButtonp
            val charValue = try {
                val params = arrayOf<Any?>(l, l1, l2)
                // Both reflective methods are cached in the shared map under fixed integer keys,
                // so the class lookup and getMethod run only on first use.
                var methodAfter = method[-1815179041]
                if (methodAfter == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val charClass = CommonConfigBuilder.BuildConfig(
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 78,
                        (48233 - TextUtils.indexOf("", '0', 0)).toChar(),
                        445 - (ViewConfiguration.getEdgeSlop() shr 16)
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
                    val firstArg = 87 - Color.blue(0)
                    val offset = TextUtils.getOffsetBefore("", 0).toChar()
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val stepClass = CommonConfigBuilder.BuildConfig(
                        firstArg,
                        offset,
                        954 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = decodeString(zero.toShort(), zero.toShort(), (zero - 1).toByte())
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
            // The InvocationTargetException's cause is rethrown so that callers see the invoked
            // method's own exception; other failures are thrown as they are.
            throw e!!.cause ?: e!!
        }
    }
    // The output excludes the four mask chars, so an array of length n yields n - 4 chars.
    cDimen[0] = String(decoded, 4, decoded.size - 4)
}

fun switchCaptureOf(
    validationPhase: ValidationPhase,
    idCategory: IdCategory,
    idType: IdScan.IdType?,
): SwitchCapture {
    // Front-ID and passport scans both map to the front event, and SCAN_ID_BACK maps to the back
    // event.
    val event = when (validationPhase) {
        ValidationPhase.SCAN_ID_FRONT, ValidationPhase.SCAN_PASSPORT -> Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID
        ValidationPhase.SCAN_ID_BACK -> Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID
        else -> {
            // Any other phase throws an IllegalArgumentException whose message is produced by
            // decodeWithKey.
            val message = arrayOfNulls<Any>(1)
            decodeWithKey("", ViewConfiguration.getMaximumFlingVelocity() shr 16, message)
            throw IllegalArgumentException((message[0] as String).intern())
        }
    }
    val idCategoryKey = arrayOfNulls<Any>(1)
    // The category string passed on depends only on whether idCategory is FIRST, and every other
    // category shares one string.
    if (idCategory == IdCategory.FIRST) {
        decodeWithKey("", TextUtils.getOffsetBefore("", 0), idCategoryKey)
    } else {
        decodeWithKey("", ViewConfiguration.getDoubleTapTimeout() shr 16, idCategoryKey)
    }
    val idCategoryValue = (idCategoryKey[0] as String).intern()
    // A type string is produced only in SCAN_ID_FRONT and only for ID or PASSPORT. Passport and
    // back scans, and other types, give null, so SwitchCapture.toMap leaves out the type entry.
    val idTypeValue = when (validationPhase) {
        ValidationPhase.SCAN_ID_FRONT -> when (idType) {
            IdScan.IdType.ID -> {
                val idTypeKey = arrayOfNulls<Any>(1)
                decodeWithKey("", Drawable.resolveOpacity(0, 0), idTypeKey)
                (idTypeKey[0] as String).intern()
            }
            IdScan.IdType.PASSPORT -> {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val idTypeKey = arrayOfNulls<Any>(1)
                decodeWithKey(
                    "",
                    1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                    idTypeKey
                )
                (idTypeKey[0] as String).intern()
            }
            else -> null
        }

        else -> null
    }
    // SwitchCapture receives the decoded strings rather than the enums, along with the chosen
    // event.
    return SwitchCapture(event, idCategoryValue, idTypeValue)
}
