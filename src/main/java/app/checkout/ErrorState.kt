package app.checkout

import app.imageloader.ImageSource

/**
 * The error shown in place of the product list; the image may be absent.
 */
data class ErrorState(
    val image: ImageSource?,
    val title: String?,
    val message: String,
)
