/*
 * Obstacle drawn with the top hazard bitmap. Its hit box is inset 3 toPxInt units from left, 4
 * from right, and is 16 tall above bottom.
 */
package obstacles

import android.content.Context
import android.graphics.RectF
import ui.extensions.resourceToBitmap
import ui.extensions.toPxInt
import drawables.DrawableIds

class TopHazardObstacle(context: Context, horizontalPx: Float, verticalPx: Float) : ObstacleBase(context.resourceToBitmap(DrawableIds.TOP_HAZARD), horizontalPx, verticalPx) {
    override fun getBounds(): RectF
        = RectF(left + 3.toPxInt(), bottom - 16.toPxInt(), right - 4.toPxInt(), bottom)
}
