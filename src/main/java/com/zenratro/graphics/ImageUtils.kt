/*
 * Native image routines over ByteBuffers: color conversion, scaling, JPEG coding, cropping,
 * flipping and rotation. The companion supplies the byte counts needed to size buffers for
 * grayscale, RGBA and YUV images. Native libraries load during class initialization, before any
 * instance exists to call the external methods.
 */
package com.zenratro.graphics

import android.graphics.Bitmap

import androidx.annotation.Keep

import camera.size.CameraSize

import java.nio.ByteBuffer

import app.nativelibs.NativeLibraries

@Keep
class ImageUtils {

    /**
     * Each external resolves by JNI naming to native code in the loaded libraries. If no loaded
     * library provides it, the call throws UnsatisfiedLinkError.
     */
    external fun convertRgbaToYuv(fromBuffer: ByteBuffer, toBuffer: ByteBuffer, width: Int, height: Int)
    external fun convertRgbaToGrayscale(fromBuffer: ByteBuffer, toBuffer: ByteBuffer, width: Int, height: Int)
    external fun convertYuvToBgra(src: ByteBuffer, dst: ByteBuffer, width: Int, height: Int)
    external fun convertBgraToGrayscale(src: ByteBuffer, dst: ByteBuffer, width: Int, height: Int)
    external fun convertBgraToRgba(src: ByteBuffer, dst: ByteBuffer, width: Int, height: Int)
    external fun scaleTo(src: ByteBuffer, dst: ByteBuffer, width: Int, height: Int, scaleWidth: Int, scaleHeight: Int)
    external fun compressJpeg(src: ByteBuffer, dst: ByteBuffer, width: Int, height: Int): Int
    external fun decompressJpeg(src: ByteBuffer, dst: ByteBuffer, width: Int, height: Int)
    external fun crop(src: ByteBuffer, dst: ByteBuffer, width: Int, height: Int, x: Int, y: Int, newWidth: Int, newHeight: Int)
    external fun flip(data: ByteBuffer, width: Int, height: Int)
    external fun flipY(data: ByteBuffer, width: Int, height: Int)
    external fun flipX(data: ByteBuffer, width: Int, height: Int)
    external fun rotateUp(data: ByteBuffer, width: Int, height: Int, rotation: Int)


    @Keep
    companion object {

        // Libraries load in list order, so one that others link against must come earlier.
        init {
            for (libraryName in NativeLibraries.libraries) {
                System.loadLibrary(libraryName)
            }
        }

        // One byte per pixel: 640x480 needs 307200.
        @JvmStatic
        fun calculateBufferSizeForGrayscale(width: Int, height: Int) = width * height

        // Four bytes per pixel: 640x480 needs 1228800.
        @JvmStatic
        fun calculateBufferSizeForRgba(width: Int, height: Int) = width * height * 4

        // A full luma plane plus two quarter-size chroma planes: 640x480 needs 460800. Multiplying
        // before the integer division makes 3x3 give 27/2 = 13.
        @JvmStatic
        fun calculateBufferSizeForYuv(width: Int, height: Int) = width * height * 3 / 2

        // The Bitmap, Dimension and CameraSize overloads only pass width and height on to the
        // integer versions.
        @JvmStatic
        fun calculateBufferSizeForGrayscale(bitmap: Bitmap) = calculateBufferSizeForGrayscale(width = bitmap.width, height = bitmap.height)

        @JvmStatic
        fun calculateBufferSizeForRgba(bitmap: Bitmap) = calculateBufferSizeForRgba(width = bitmap.width, height = bitmap.height)

        @JvmStatic
        fun calculateBufferSizeForYuv(bitmap: Bitmap) = calculateBufferSizeForYuv(width = bitmap.width, height = bitmap.height)

        @JvmStatic
        fun calculateBufferSizeForGrayscale(dimension: Dimension) = calculateBufferSizeForGrayscale(width = dimension.width, height = dimension.height)

        @JvmStatic
        fun calculateBufferSizeForRgba(dimension: Dimension) = calculateBufferSizeForRgba(width = dimension.width, height = dimension.height)

        @JvmStatic
        fun calculateBufferSizeForYuv(dimension: Dimension) = calculateBufferSizeForYuv(width = dimension.width, height = dimension.height)

        @JvmStatic
        fun calculateBufferSizeForGrayscale(resolution: CameraSize) = calculateBufferSizeForGrayscale(width = resolution.width, height = resolution.height)

        @JvmStatic
        fun calculateBufferSizeForRgba(resolution: CameraSize) = calculateBufferSizeForRgba(width = resolution.width, height = resolution.height)

        @JvmStatic
        fun calculateBufferSizeForYuv(resolution: CameraSize) = calculateBufferSizeForYuv(width = resolution.width, height = resolution.height)
    }
}
