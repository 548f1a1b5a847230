package obstacles

import android.content.Context
import android.graphics.RectF
import ui.extensions.resourceToBitmap
import ui.extensions.toPxInt
import drawables.DrawableIds

/**
 * Obstacle drawn with the pole bitmap. Its hit box is only a toPxInt strip 2 wide ending at
 * pivotX, 16 tall above bottom.
 */
class PoleObstacle(context: Context, horizontalPx: Float, verticalPx: Float) : ObstacleBase(context.resourceToBitmap(DrawableIds.POLE), horizontalPx, verticalPx) {
    override fun getBounds(): RectF
        = RectF(pivotX - 2.toPxInt(), bottom - 16.toPxInt(), pivotX, bottom)
}
