package seasonal.decor

import android.content.Context
import resources.DrawableIds
import ui.extensions.resourceToBitmapSized
import ui.extensions.toPxInt

/**
 * Decoration used for every theme other than summer.
 */
class DefaultDecor(
    context: Context,
    x: Float,
    y: Float,
    canvasWidthPx: Int
) : BaseDecor(
    bitmap = context.resourceToBitmapSized(
        res = DrawableIds.defaultDecor,
        height = toPxInt(2),
        width = canvasWidthPx
    ),
    x = x, y = y
)
