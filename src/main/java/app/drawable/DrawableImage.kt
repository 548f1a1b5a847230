/*
 * Pairs an Android Drawable with the width and height that Image requires.
 */
package app.drawable

import android.graphics.drawable.Drawable
import image.Image

internal data class DrawableImage(
    val drawable: Drawable,
    override val width: Int,
    override val height: Int
) : Image
