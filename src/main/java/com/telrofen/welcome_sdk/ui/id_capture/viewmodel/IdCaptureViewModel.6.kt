package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.telrofen.recogkitandroid.ImageProcessingKit
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import app.flow.w_2
import java.lang.reflect.Method

/**
 * ViewModel for the ID capture screen, holding the screen-recording initializer and the capture UI
 * state it was built with.
 */
@StabilityInferred(parameters = 0x0)
class IdCaptureViewModel(private val screenRecordingInitializer: ScreenRecordingInitializer, private val captureState: w_2<CaptureUiState>) : ViewModel() {

    companion object {

        /**
         * Source table for decryptString. It must be set before decryptString runs, because a null
         * table reaches System.arraycopy and throws NullPointerException.
         */
        private var cipherChars: CharArray? = null

        private var decodeCounter: Int = 0

        private var decodeMixer: Int = 0

        internal var stateCounter: Int = 0

        internal var stateMixer: Int = 0

        /**
         * Returns the brightness level at the center of the bitmap, as measured by ImageProcessingKit.
         */
        @JvmStatic
        internal fun getCenterBrightness(bitmap: Bitmap): Float {
            // The counters are always kept in 0..127 by the modulo and never affect the returned
            // brightness.
            stateCounter = (stateMixer + 81) % 128
            val centerBrightnessLevel: Float = ImageProcessingKit.getCenterBrightnessLevel(bitmap)
            stateCounter = (stateMixer + 43) % 128
            return centerBrightnessLevel
        }

        /**
         * Decodes a string from the cipher table into result[0]: takes params[1] chars from
         * offset params[0], transforms them guided by the bytes of flags, rotates them by
         * params[3], reverses them if asked and adjusts each char when params[2] is positive.
         */
        private fun decryptString(flags: String?, params: IntArray, reverse: Boolean, result: Array<Any?>) {
            // ISO_8859_1 encodes each char as one byte, so flagBytes[i] lines up with chars[i].
            // flags must have at least params[1] chars.
            val flagBytes = if (flags != null) {
                decodeCounter = (decodeMixer + 115) % 128
                flags.toByteArray(Charsets.ISO_8859_1)
            } else null
            val indexHolder = IndexHolder()
            val offset: Int = params[0]
            val length: Int = params[1]
            val delta: Int = params[2]
            val rotation: Int = params[3]
            var cipher: CharArray? = cipherChars
            val intType = Integer.TYPE
            if (cipher != null) {
                val cipherLength = cipher.size
                val decoded = CharArray(cipherLength)
                var i = 0
                while (i < cipherLength) {
                    val c = cipher[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = CommonConfigBuilder.reflectionCache
                        // Reflected methods are cached under a fixed int key, so each one is
                        // looked up only once per cache.
                        var method = cache.get(-988135443)
                        if (method == null) {
                            val holderClass = CommonConfigBuilder.resolveClass(79 - TextUtils.indexOf("", "", 0),
                                (11005 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                1579 - Color.blue(0)) as Class<*>
                            val b1: Byte = 0
                            val b3: Byte = b1
                            method = holderClass.getMethod(decodeString(b1, b3.toShort(), (b3 + 5).toShort()), intType)
                            cache.put(-988135443, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause so the exception thrown inside the reflected method
                        // surfaces, not the reflection wrapper.
                        throw e.cause ?: e
                    }
                    decoded[i] = charValue
                    i++
                    decodeCounter = (decodeMixer + 95) % 128
                }
                // Only the local copy is replaced, and cipherChars keeps its original contents.
                cipher = decoded
            }
            var chars = CharArray(length)
            // Throws IndexOutOfBoundsException unless 0 <= offset and offset + length <= table
            // size.
            System.arraycopy(cipher, offset, chars, 0, length)
            if (flagBytes != null) {
                val buffer = CharArray(length)
                indexHolder.index = 0
                decodeMixer = (decodeCounter + 39) % 128
                var previous = '\u0000'
                while (true) {
                    val i = indexHolder.index
                    if (i >= length) {
                        // The transformed buffer replaces chars only after every position has been
                        // filled.
                        chars = buffer
                        break
                    }
                    val round = decodeCounter + 11
                    decodeMixer = round % 128
                    // The parity of round and the flag byte together choose which of the two
                    // reflected transforms handles this char.
                    if (if (round % 2 == 0) flagBytes[i] == 0.toByte() else flagBytes[i] == 1.toByte()) {
                        val c = chars[i]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            val cache = CommonConfigBuilder.reflectionCache
                            var method = cache.get(-1513621233)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = (CommonConfigBuilder.resolveClass((if (uptimeMillis < 0L) -1
                                        else if (uptimeMillis == 0L) 0 else 1) + 73,
                                        (30964
                                        - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 370) as Class<*>)
                                        .getMethod("m", intType, intType)
                                cache.put(-1513621233, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        buffer[i] = charValue
                    } else {
                        val c = chars[i]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            val cache = CommonConfigBuilder.reflectionCache
                            var method = cache.get(-152933715)
                            if (method == null) {
                                val holderClass = CommonConfigBuilder.resolveClass(View.MeasureSpec.getSize(0) + 39,
                                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 17520).toChar(),
                                    1992 - KeyEvent.getModifierMetaStateMask().toByte()) as Class<*>
                                val b1: Byte = 0
                                val b3: Byte = b1
                                method = holderClass.getMethod(decodeString(b1, b3.toShort(), (b3.toInt() or 9).toShort()), intType, intType)
                                cache.put(-152933715, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        buffer[i] = charValue
                    }
                    previous = buffer[indexHolder.index]
                    // Nothing else in this loop changes indexHolder.index, so the loop ends only
                    // once this call moves it to length.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexHolder
                        args[0] = indexHolder
                        val cache = CommonConfigBuilder.reflectionCache
                        var method = cache.get(656832001)
                        if (method == null) {
                            val classId = 43 - Color.blue(0)
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val holderClass = CommonConfigBuilder.resolveClass(classId,
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 48503).toChar(),
                                2071 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>
                            val b1: Byte = 0
                            val b3: Byte = b1
                            method = holderClass.getMethod(decodeString(b1, b3.toShort(), (b3.toInt() or 6).toShort()), Any::class.java, Any::class.java)
                            cache.put(656832001, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            var index = 0
            if (rotation > 0) {
                val buffer = CharArray(length)
                System.arraycopy(chars, 0, buffer, 0, length)
                // Left rotation by rotation places. With length 5 and rotation 2, "abcde" becomes
                // "cdeab". rotation must not exceed length.
                val split = length - rotation
                System.arraycopy(buffer, 0, chars, split, rotation)
                System.arraycopy(buffer, rotation, chars, 0, split)
            }
            if (reverse) {
                val buffer = CharArray(length)
                while (true) {
                    indexHolder.index = index
                    index = indexHolder.index
                    if (index >= length) {
                        break
                    }
                    // Mirrors the array, so "abc" becomes "cba".
                    buffer[index] = chars[length - index - 1]
                    index++
                }
                chars = buffer
            }
            if (delta > 0) {
                indexHolder.index = 0
                while (true) {
                    var i = indexHolder.index
                    if (i >= length) {
                        break
                    }
                    val round = decodeMixer + 109
                    decodeCounter = round % 128
                    if (round % 2 != 0) {
                        chars[i] = (chars[i].code shr params[5]).toChar()
                        i %= 0
                    } else {
                        // Shifts the char down by params[2]. With a delta of 3, 'd' (100) becomes
                        // 'a' (97).
                        chars[i] = (chars[i].code - params[2]).toChar()
                        i++
                    }
                    indexHolder.index = i
                }
            }
            // The decoded text is returned through result[0], so callers pass an array with at
            // least one slot.
            result[0] = String(chars)
        }
    }
}
