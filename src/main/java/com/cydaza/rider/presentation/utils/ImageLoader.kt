package com.cydaza.rider.presentation.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.imageloader.ImageSource
import app.imageloader.load
import app.imageloader.setImage
import app.imageloader.ImageLoader as AppImageLoader

/**
 * Loads remote images for the presentation screens through the app's image loader
 * (app.imageloader), either on an instance bound to a context or through the companion.
 */
class ImageLoader(private val context: Context) {

    fun load(imageUrl: String?, view: ImageView) = AppImageLoader(context).loadIntoView(imageUrl, view)

    companion object {
        fun load(view: ImageView, imageUrl: String?) = view.load(imageUrl)

        /**
         * Delivers the image as a Bitmap: success is false, with no bitmap, when it can't be loaded.
         */
        fun load(context: Context, imageUrl: String?, onCompletion: (success: Boolean, bitmap: Bitmap?) -> Unit) {
            AppImageLoader(context).loadBitmap(imageUrl, onCompletion = onCompletion)
        }
    }
}

/** Loads the image at url into this view, showing placeholder meanwhile. */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int? = null) = load(url, placeholder)

/** Shows an image given by url or by drawable in this view. */
fun ImageView.loadImage(image: ImageSource) = setImage(image)

/** Loads the image at url as a Bitmap; listener gets false and no bitmap when it can't be loaded. */
fun loadImage(context: Context, url: String?, listener: (success: Boolean, bitmap: Bitmap?) -> Unit) =
    ImageLoader.load(context, url, listener)
