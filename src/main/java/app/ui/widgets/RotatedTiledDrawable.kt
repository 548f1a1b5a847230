/*
 * A Drawable that renders another drawable as a repeating pattern rotated by a fixed angle. The
 * source is rasterized once at its intrinsic size into a bitmap shader. Each draw fills the whole
 * canvas clip with that shader.
 */
package app.ui.widgets

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

class RotatedTiledDrawable(
    drawable: Drawable,
    tileMode: Shader.TileMode,
    private val rotation: Float
) : Drawable() {

    private val paint = Paint().apply {
        // Converting once here means later changes to the source drawable are not reflected.
        val bitmap = drawable.toBitmap(
            width = drawable.intrinsicWidth,
            height = drawable.intrinsicHeight,
            config = Bitmap.Config.ARGB_8888
        )
        val bitmapShader = BitmapShader(bitmap, tileMode, tileMode)
        shader = bitmapShader
    }


    override fun draw(canvas: Canvas) {
        val saveCount = canvas.save()
        // rotate pivots at the canvas origin, so the tiling turns around the top-left corner,
        // while drawPaint still covers the full clip.
        canvas.rotate(rotation)
        canvas.drawPaint(paint)
        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the tiles may carry alpha and setAlpha can change it.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
