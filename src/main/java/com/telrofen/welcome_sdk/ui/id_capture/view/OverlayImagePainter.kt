/*
 * Draws one bitmap region stretched to the paint area, then blends a second bitmap over it with
 * BlendMode.Overlay. The intrinsic size is the validated source size, which is checked once at
 * construction. If the region is invalid, the constructor throws an IllegalArgumentException. The
 * exception message comes from the companion's decode routine. That routine maps each character
 * through methods it loads by reflection and keeps in a shared cache, then may rotate or reverse
 * the result. The companion's counters live once per process and are changed on every decode.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method
import kotlin.math.roundToInt

/**
 * Simple overlay painter, that draws [imageOverlay] over [image].
 * It uses [BlendMode.Overlay] blending mode.
 */
internal class OverlayImagePainter(
    private val image: ImageBitmap,
    private val imageOverlay: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height),
    private val overlaySize: IntSize = IntSize(imageOverlay.width, imageOverlay.height),
) : Painter() {
    /**
     * This is computed in the constructor, so a bad offset or size fails when the painter is
     * created, not on its first draw.
     */
    private val drawSize = validatedSize(srcOffset, srcSize)

    /**
     * Layout sees the source region size, so a 200x100 region reports Size(200f, 100f) whatever
     * overlaySize is.
     */
    override val intrinsicSize: Size
        get() = drawSize.toSize()

    /**
     * Both draws stretch to the current size rounded to whole pixels. The base is drawn first
     * because the overlay blends with pixels already in the canvas, so swapping the two calls
     * changes the result.
     */
    override fun DrawScope.onDraw() {
        drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(
                width = size.width.roundToInt(),
                height = size.height.roundToInt(),
            ),
        )
        // The overlay reuses the base's srcOffset but reads its own overlaySize, so the overlay
        // bitmap must also contain that offset plus overlaySize.
        drawImage(
            image = imageOverlay,
            srcOffset = srcOffset,
            srcSize = overlaySize,
            dstSize = IntSize(
                width = size.width.roundToInt(),
                height = size.height.roundToInt(),
            ),
            blendMode = BlendMode.Overlay
        )
    }

    /**
     * Rejects a negative offset or size, or a size wider or taller than image. A zero size passes
     * and is returned unchanged.
     */
    private fun validatedSize(offset: IntOffset, size: IntSize): IntSize {
        if (
            offset.x < 0 || offset.y < 0 || size.width < 0 || size.height < 0 ||
            size.width > image.width || size.height > image.height
        ) {
            // The three integer arguments for decode are computed from platform values at the
            // moment of the throw.
            val rotation = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val charCount = 20 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            // The length of the zero vector is 0, so the sign term in charOffset adds nothing.
            val length = PointF.length(0.0f, 0.0f)
            val charOffset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 107
            // decode has no return value and writes its string into output[0], so this one-slot
            // array acts as an out-parameter.
            val output = arrayOfNulls<Any>(1)
            decode(false, rotation, charCount, charOffset, "", output)
            // intern returns the canonical instance of the decoded text.
            val message = (output[0] as String).intern()
            throw IllegalArgumentException(message)
        }
        return size
    }
    /**
     * The counters and key live in the companion, so every painter instance shares and changes
     * them.
     */
    private companion object {
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        private var seedValue = 0
        private var flagA = 0
        private var flagB = 0
        private var maskCursor = 0
        private var spoofCursor = 0

        /**
         * This runs once, when the companion is first used. maskCursor is 0, so cursor is 109,
         * which is odd, and the NullPointerException branch is not taken.
         */
        init {
            initKey()
            flagA = 0
            flagB = 1
            maskCursor = 0
            spoofCursor = 1
            initSeed()
            val cursor = maskCursor + 109
            spoofCursor = cursor % 128
            if (cursor % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initKey() {
            keyBytes = ByteArray(0)
            keyOffset = 224
        }

        private fun initSeed() {
            seedValue = -778713774
        }

        /**
         * Builds 1 + start bytes, where start is -lineNumber * 4. With lineNumber 0, the loop
         * writes one byte derived from length and breaks at j == start before reading keyBytes.
         */
        private fun decodeString(offset: Byte, length: Short, lineNumber: Int): String {
            val start = 0 - lineNumber * 4
            var index = 3 - offset * 4
            var value = length * 3 + 98
            val result = ByteArray(1 + start)

            val keyArray = keyBytes
            var j = 0
            // The value is adjusted only when no key array has been set. initKey always sets a
            // non-null array.
            if (keyArray == null) {
                value = start - value
            }

            while (true) {
                index++
                result[j] = value.toByte()
                if (j == start) break
                val next = keyArray!![index]
                j++
                value = -next + value
            }

            // ISO_8859_1 maps each byte to exactly one char, so the output length equals the byte
            // count.
            return String(result, Charsets.ISO_8859_1)
        }

        /**
         * Converts methodIndex characters of encoded. Each character is shifted by literalId and
         * passed with seedValue to a method found by reflection, and that method's Char result is
         * kept. A second method then receives the shared DecodeState after each character. encoded
         * must be non-null and hold at least methodIndex characters.
         */
        private fun decode(
            nestedCall: Boolean,
            stringType: Int,
            methodIndex: Int,
            literalId: Int,
            encoded: String?,
            output: Array<Any?>
        ) {
            flagB = (flagA + 89) % 128
            val encodedChars = encoded?.toCharArray()
            // Reflected Method objects are stored in this shared map under fixed integer keys, so
            // later calls skip the class loading and lookup.
            val methodCache: MutableMap<Int, Any> = CommonConfigBuilder.methodCache as MutableMap<Int, Any>
            val state = DecodeState()

            var chars = CharArray(methodIndex)
            state.index = 0
            while (state.index < methodIndex) {
                state.current = encodedChars!![state.index]
                var decodedChar = (literalId + state.current.code).toChar()
                try {
                    val js1 = arrayOfNulls<Any>(2)
                    js1[1] = seedValue
                    js1[0] = decodedChar.code
                    var js2 = methodCache[597457832]
                    if (js2 == null) {
                        js2 = (CommonConfigBuilder.loadClass(
                            44 - TextUtils.lastIndexOf("", '0'),
                            (9460 - TextUtils.indexOf("", "", 0)).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 2397
                        ) as Class<*>).getMethod(
                            decodeString(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache[597457832] = js2
                    }
                    // The invoked method must return a boxed Char; any other return type fails the
                    // cast.
                    decodedChar = (js2 as Method).invoke(null, *js1) as Char
                    chars[state.index] = decodedChar

                    val js = arrayOfNulls<Any>(2)
                    js[1] = state
                    js[0] = state
                    var decodeMethod = methodCache[182075930]
                    if (decodeMethod == null) {
                        decodeMethod = (CommonConfigBuilder.loadClass(
                            48 - Color.green(0),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 2532
                        ) as Class<*>).getMethod(
                            decodeString(0, 1, 0),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache[182075930] = decodeMethod
                    }
                    (decodeMethod as Method).invoke(null, *js)
                } catch (throwable: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the original error.
                    throw throwable.cause ?: throwable
                }
            }

            var finalChars: CharArray
            // A positive stringType rotates the buffer left by that many places. For example, with
            // methodIndex 5 and shift 2, "abcde" becomes "cdeab". The shift must not exceed
            // methodIndex.
            if (stringType > 0) {
                state.shift = stringType
                val temp = CharArray(methodIndex)
                System.arraycopy(chars, 0, temp, 0, methodIndex)
                System.arraycopy(temp, 0, chars, methodIndex - state.shift, state.shift)

                val carry = state.shift
                System.arraycopy(temp, carry, chars, 0, methodIndex - carry)
                flagA = (flagB + 13) % 128
            }

            // When nestedCall is true, the characters are reversed, and the state method runs once
            // per character. The only call in validatedSize passes false, so it skips this branch.
            if (nestedCall) {
                finalChars = CharArray(methodIndex)
                state.index = 0
                while (state.index < methodIndex) {
                    finalChars[state.index] = chars[methodIndex - state.index - 1]
                    try {
                        val js = arrayOfNulls<Any>(2)
                        js[1] = state
                        js[0] = state
                        var method = methodCache[182075930]
                        if (method == null) {
                            method = (CommonConfigBuilder.loadClass(
                                48 - View.resolveSizeAndState(0, 0, 0),
                                Color.blue(0).toChar(),
                                TextUtils.getOffsetBefore("", 0) + 2532
                            ) as Class<*>).getMethod(
                                decodeString(0, 1, 0),
                                Any::class.java,
                                Any::class.java
                            )
                            methodCache[182075930] = method
                        }
                        (method as Method).invoke(null, *js)
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }
                flagA = (flagB + 67) % 128
                chars = finalChars
            }

            // A new String is built from whichever buffer is current after the optional rotation
            // and reversal.
            val decodedStrings = String(chars)
            flagA = (flagB + 83) % 128
            output[0] = decodedStrings
        }

    }
}
