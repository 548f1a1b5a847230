/*
 * Renders drawable resources into ARGB_8888 bitmaps, either at the drawable's intrinsic size or at
 * a requested size. Both functions set the drawable's bounds to the bitmap size and draw through a
 * Canvas backed by that bitmap, then return the bitmap.
 */
package ui.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.resourceToBitmap(@DrawableRes res: Int): Bitmap {
    // The !! throws if the resource can't be resolved. Drawables without an intrinsic size report
    // -1, which createBitmap rejects.
    val drawable = ContextCompat.getDrawable(this, res)!!
    return with(
        Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
    ) {
        Canvas(this)
            .apply {
                drawable.setBounds(0, 0, width, height)
                drawable.draw(this)
            }
        this
    }
}

/**
 * Height comes before width here, the reverse of createBitmap's order.
 */
fun Context.resourceToBitmapSized(
    @DrawableRes res: Int,
    height: Int,
    width: Int
): Bitmap {
    val drawable = ContextCompat.getDrawable(this, res)
    return with(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)) {
        Canvas(this)
            .apply {
                // bounds come from the canvas, not from the parameters
                drawable!!.setBounds(0, 0, this.width, this.height)
                drawable.draw(this)
            }
        this
    }
}

/**
 * Throws if the resource is missing or is not a GradientDrawable.
 */
fun Context.resourceToGradientDrawable(@DrawableRes res: Int) =
    ContextCompat.getDrawable(this, res) as GradientDrawable
