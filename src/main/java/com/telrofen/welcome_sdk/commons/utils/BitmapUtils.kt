package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap helpers of the welcome SDK: decoding image bytes no larger than needed, and saving a
 * bitmap as a file in a directory (as the repository does for face crops and fetched images).
 * Only the members the repository calls are here.
 */
object BitmapUtils {

    /** Decodes [data], sampled down by powers of two while it stays at least [reqWidth] x [reqHeight]. */
    @JvmStatic
    fun decodeByteArray(data: ByteArray, reqWidth: Int, reqHeight: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(data, 0, data.size, bounds)
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= reqWidth && bounds.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return BitmapFactory.decodeByteArray(data, 0, data.size, options)
    }

    /** Writes [bitmap] as a JPEG named [fileName] in [directory] and returns the file. */
    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap?, directory: File, fileName: String): File {
        directory.mkdirs()
        val file = File(directory, fileName)
        FileOutputStream(file).use { out -> bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out) }
        return file
    }

    /** Writes [bitmap] as a JPEG of the given [quality] (0-100) to [file] and returns the file. */
    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap?, file: File, quality: Int): File {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { out -> bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, out) }
        return file
    }

    /** Returns a copy of [bitmap] laid over a background filled with [color] (transparent ink stays visible). */
    @JvmStatic
    fun getNewColorBitmap(bitmap: Bitmap, color: Int): Bitmap {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(color)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return result
    }

    /** Decodes the image in [file], or null where it can't be read. */
    @JvmStatic
    fun getBitmapFromFile(file: File): Bitmap? = BitmapFactory.decodeFile(file.absolutePath)
}
