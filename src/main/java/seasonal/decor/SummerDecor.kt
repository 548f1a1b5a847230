package seasonal.decor

import android.content.Context
import resources.DrawableIds
import ui.extensions.resourceToBitmapSized
import ui.extensions.toPxInt

/**
 * Decoration for the summer theme; built exactly like DefaultDecor except for the drawable.
 */
class SummerDecor(
    context: Context,
    x: Float,
    y: Float,
    canvasWidthPx: Int
) : BaseDecor(
    resourceToBitmapSized(
        context = context,
        resId = DrawableIds.summerDecor,
        targetSizePx = toPxInt(2),
        maxDimensionPx = canvasWidthPx
    ),
    x = x,
    y = y
)
