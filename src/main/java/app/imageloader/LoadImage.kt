package app.imageloader

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Loads the image at the URL into this view, showing placeholder meanwhile and error on failure.
 */
fun ImageView.loadImage(
    image: String?,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes error: Int? = null,
) = load(image, placeholder, error)
