/*
 * Obstacle drawn with the bottom hazard bitmap. Its hit box runs from left to 6 units short of
 * right, 16 tall above bottom.
 */
package obstacles

import android.content.Context
import android.graphics.RectF
import ui.extensions.resourceToBitmap
import ui.extensions.toPxInt
import drawables.DrawableIds

class BottomHazardObstacle(context: Context, horizontalPx: Float, verticalPx: Float) : ObstacleBase(context.resourceToBitmap(DrawableIds.BOTTOM_HAZARD), horizontalPx, verticalPx) {
    override fun getBounds(): RectF
        = RectF(left, bottom - 16.toPxInt(), right - 6.toPxInt(), bottom)
}
