/*
 * Sprite that draws a fixed bitmap at its top-left corner, and takes its width and height from the
 * bitmap's pixel size.
 */
package game.sprites

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

open class BitmapSprite(
    private val bitmap: Bitmap,
    x: Float,
    y: Float
) : Sprite(x, y, bitmap.width, bitmap.height) {

    override fun drawContent(canvas: Canvas, paint: Paint) {
        canvas.drawBitmap(bitmap, left, top, paint)
    }
}
