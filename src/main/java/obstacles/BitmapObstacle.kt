/*
 * Obstacle built from a given bitmap whose hit box is a strip 2 wide ending at pivotX, 16 tall
 * above bottom.
 */
package obstacles

import android.graphics.Bitmap
import android.graphics.RectF
import ui.extensions.toPxInt

class BitmapObstacle(bitmap: Bitmap, pivotX: Float, bottom: Float) : ObstacleBase(bitmap, pivotX, bottom) {
    override fun getBounds(): RectF
        = RectF(pivotX - 2.toPxInt(), bottom - 16.toPxInt(), pivotX, bottom)
}
