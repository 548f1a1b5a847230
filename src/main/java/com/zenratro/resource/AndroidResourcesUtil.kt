package com.zenratro.resource

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Turns resource bytes read from the resources database into what the detectors take: template
 * images as bitmaps, cascade files as text. Missing bytes give null.
 */
object AndroidResourcesUtil {

    @JvmStatic
    fun bytesToBitmap(bytes: ByteArray?): Bitmap? = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    @JvmStatic
    fun bytesToString(bytes: ByteArray?): String? = bytes?.let { String(it, Charsets.UTF_8) }
}
