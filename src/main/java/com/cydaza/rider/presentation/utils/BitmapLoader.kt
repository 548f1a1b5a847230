package com.cydaza.rider.presentation.utils

import android.content.Context
import android.graphics.Bitmap

/**
 * Loads a remote image as a Bitmap through the presentation ImageLoader: success is false, with no
 * bitmap, when it can't be loaded.
 */
class BitmapLoader(private val context: Context) {

    fun load(url: String?, onCompletion: (success: Boolean, bitmap: Bitmap?) -> Unit) =
        ImageLoader.load(context, url, onCompletion)
}
