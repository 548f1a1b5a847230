/*
 * Umbrella obstacle whose bitmap is picked from its UmbrellaType during the base constructor call.
 * resolveDrawable must therefore need no instance, so it lives in the companion. The hit box is
 * inset 2 units on each side.
 */
package obstacles

import android.content.Context
import android.graphics.RectF
import ui.extensions.resourceToBitmap
import ui.extensions.toPxInt
import umbrella.UmbrellaType
import drawables.DrawableIds

class UmbrellaObstacle(
        context: Context,
        horizontalPx: Float,
        topPx: Float,
        umbrellaType: UmbrellaType
) : ObstacleBase(
        context.resourceToBitmap(
                res = resolveDrawable(umbrellaType)
        ), horizontalPx, topPx) {

    companion object {
        /**
         * This is an exhaustive when over the three types, so adding an UmbrellaType breaks
         * compilation until that type gets a drawable.
         */
        fun resolveDrawable(type: UmbrellaType) = when (type) {
            UmbrellaType.YELLOW_UMBRELLA -> DrawableIds.YELLOW_UMBRELLA
            UmbrellaType.PINK_UMBRELLA -> DrawableIds.PINK_UMBRELLA
            UmbrellaType.BLUE_UMBRELLA -> DrawableIds.BLUE_UMBRELLA
        }
    }

    override fun getBounds(): RectF
        = RectF(left + 2.toPxInt(), bottom - 16.toPxInt(), right - 2.toPxInt(), bottom)

}
