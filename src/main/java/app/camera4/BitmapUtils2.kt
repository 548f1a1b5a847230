/*
 * Turns NV21 camera frames into Bitmaps by encoding them to JPEG and decoding that JPEG. It then
 * scales the result to a target size and rotates it.
 */
package app.camera4

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import camera.size.CameraSize
import java.io.ByteArrayOutputStream

object BitmapUtils2 {

  @JvmStatic
  fun yuvToBitmap(bytes: ByteArray, width: Int, height: Int): Bitmap {
    val yuvImage = YuvImage(bytes, ImageFormat.NV21, width, height, null)
    val out = ByteArrayOutputStream()
    // Compresses the whole frame at quality 100, so the round trip loses as little detail as JPEG
    // allows.
    yuvImage.compressToJpeg(Rect(0, 0, width, height), 100, out)
    val imageBytes = out.toByteArray()
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
  }

  @JvmStatic
  fun scaleAndRotate(desiredResolution: CameraSize, rotation: Float, bitmap: Bitmap): Bitmap {
    // Scales straight to the target width and height without filtering, so the aspect ratio
    // changes whenever the target's ratio differs.
    val scaled = Bitmap.createScaledBitmap(bitmap, desiredResolution.width, desiredResolution.height, false)
    val rotated = rotate(scaled, rotation)
    return rotated
  }

  @JvmStatic
  fun rotate(bitmap: Bitmap, rotation: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(rotation)
    val width = bitmap.width
    val height = bitmap.height
    // With a 90 or 270 degree rotation, the output's width and height are swapped relative to the
    // input.
    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
  }

}
