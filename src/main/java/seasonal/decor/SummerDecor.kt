/*
 * Creates the summer decoration as a sprite whose bitmap spans the canvas width and is toPxInt(2)
 * pixels tall.
 */
package seasonal.decor

import android.content.Context
import resources.DrawableIds
import ui.extensions.resourceToBitmapSized
import ui.extensions.toPxInt

class SummerDecor(
    context: Context,
    x: Float,
    y: Float,
    canvasWidthPx: Int
) : BaseDecor(
    context.resourceToBitmapSized(
        res = DrawableIds.summerDecor,
        height = toPxInt(2),
        width = canvasWidthPx
    ),
    x = x,
    y = y
)
