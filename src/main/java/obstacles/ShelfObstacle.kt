package obstacles

import android.content.Context
import android.graphics.RectF
import ui.extensions.resourceToBitmap
import ui.extensions.toPxInt
import drawables.DrawableIds

/**
 * Obstacle drawn with the shelf bitmap. Its hit box is a toPxInt strip 2 wide ending at pivotX, 16
 * tall above bottom.
 */
class ShelfObstacle(context: Context, horizontalPx: Float, verticalPx: Float) : ObstacleBase(context.resourceToBitmap(DrawableIds.SHELF), horizontalPx, verticalPx) {
    override fun getBounds(): RectF
        = RectF(pivotX - 2.toPxInt(), bottom - 16.toPxInt(), pivotX, bottom)
}
