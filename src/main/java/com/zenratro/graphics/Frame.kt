/*
 * Holds a pixel buffer with its size, encoding and rotation in degrees. The BGRA factory wraps the
 * caller's buffer as is. The other factories copy array or bitmap pixels into new direct buffers,
 * flipped so they read from position zero.
 */
package com.zenratro.graphics

import android.graphics.Bitmap

import androidx.annotation.Keep

import java.nio.Buffer
import java.nio.ByteBuffer

@Keep
data class Frame(
    val data: ByteBuffer,
    val dimensions: Dimension,
    val encoding: ImageEncoding,
    val orientation: Int
) {
    /**
     * At 90 or 270 the stored width and height swap, so 640x480 gives 480x640; any other
     * orientation keeps them.
     */
    val naturalDimensions: Dimension = if (orientation == 90 || orientation == 270) dimensions.flipAxis() else dimensions

    /**
     * Leaves position 0 and limit bytes.size. Bytes longer than the buffer's capacity throw
     * BufferOverflowException.
     */
    fun write(bytes: ByteArray) {
        (data as Buffer).clear()
        data.put(bytes)
        (data as Buffer).flip()
    }

    @Keep
    companion object {
        /**
         * The buffer is stored, not copied, so later writes to it show in the frame.
         */
        @JvmStatic
        fun createBgra(buffer: ByteBuffer, width: Int, height: Int, orientation: Int = 0): Frame =
            Frame(
                data = buffer,
                dimensions = Dimension(width = width, height = height),
                encoding = ImageEncoding.BGRA,
                orientation = orientation
            )

        @JvmStatic
        fun createRgb(bitmap: Bitmap, orientation: Int = 0): Frame =
            Frame(
                data = rgbBytes(bitmap),
                dimensions = Dimension(width = bitmap.width, height = bitmap.height),
                encoding = ImageEncoding.RGB,
                orientation = orientation
            )

        /**
         * getPixels yields packed ARGB ints. Each pixel keeps the bytes at shifts 16, 8 and 0
         * (red, green, blue) and drops alpha, so a 2x2 bitmap fills 12 bytes.
         */
        private fun rgbBytes(bitmap: Bitmap): ByteBuffer {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val buffer = ByteBuffer.allocateDirect(pixels.size * 3)
            for (p in pixels) {
                buffer.put((p shr 16).toByte())
                buffer.put((p shr 8).toByte())
                buffer.put(p.toByte())
            }
            (buffer as Buffer).flip()
            return buffer
        }

        /**
         * Copies the array, so later changes to the caller's array do not reach the frame.
         */
        @JvmStatic
        fun createYuv(data: ByteArray, width: Int, height: Int, orientation: Int = 0): Frame =
            Frame(
                data = ByteBuffer.allocateDirect(data.size).also { it.put(data); (it as Buffer).flip() },
                dimensions = Dimension(width = width, height = height),
                encoding = ImageEncoding.YUV,
                orientation = orientation
            )

        @JvmStatic
        fun createRgb(data: ByteArray, width: Int, height: Int, orientation: Int = 0): Frame =
            Frame(
                data = ByteBuffer.allocateDirect(data.size).also { it.put(data); (it as Buffer).flip() },
                dimensions = Dimension(width = width, height = height),
                encoding = ImageEncoding.RGB,
                orientation = orientation
            )
    }
}
