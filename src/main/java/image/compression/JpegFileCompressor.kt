/*
 * Downscales an image in place. It reads only the image bounds, picks a power-of-two sample size,
 * decodes the image at that size and overwrites the same file as a JPEG at quality 100.
 */
package image.compression

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class JpegFileCompressor : FileCompressor {

    companion object {
        private const val MIN_IMAGE_DIMENSION = 1024
    }

    @Throws(IOException::class)
    override fun compress(filePath: String): File {
        /* Detect the bigger scale factor for `filePath` */
        val bitmapFactoryOptions = BitmapFactory.Options()
        val bitmap: Bitmap
            var scale = 1
            bitmapFactoryOptions.inJustDecodeBounds = true
            bitmapFactoryOptions.inSampleSize = 1
            BitmapFactory.decodeFile(filePath, bitmapFactoryOptions)
            while (true) {
                // Doubles scale while one more halving would still leave the width or height at
                // 1024 or more. For example, 5000x3000 ends at scale 4 and decodes near 1250x750,
                // while images with both sides under 2048 keep scale 1.
                if (bitmapFactoryOptions.outWidth / scale / 2 >= MIN_IMAGE_DIMENSION || bitmapFactoryOptions.outHeight / scale / 2 >= MIN_IMAGE_DIMENSION) {
                    scale *= 2
                } else {
                    break
                }
            }

            /* Load bitmap into memory using the `scale` */
            val bitmapOutFactoryOptions = BitmapFactory.Options()
            bitmapOutFactoryOptions.inSampleSize = scale
            bitmap = BitmapFactory.decodeFile(filePath, bitmapOutFactoryOptions)
                ?: throw IOException("Unable to decode image: $filePath")

            /* Write the now scaled `bitmap` back into the original file */
            val localFile = File(filePath)
            localFile.createNewFile()
            // Overwrites the source file itself, so the original image data is replaced with JPEG
            // output whatever the input format was.
            FileOutputStream(localFile).use { outProcess ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outProcess)
            }

            /* Return the scaled bitmap file */
        return localFile
    }

}
