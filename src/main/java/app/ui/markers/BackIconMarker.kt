/*
 * Map sprite that draws the back icon drawable with a 22-unit height factor; left and top default
 * to zero.
 */
package app.ui.markers

import android.content.Context
import android.graphics.RectF
import app.resource.drawables.DrawableIds
import app.pelvivia.TrackSprite
import ui.extensions.resourceToBitmap
import ui.extensions.toPxFloat
import ui.extensions.toPxInt

class BackIconMarker(context: Context, left: Float = 0f, top: Float = 0f)
    : TrackSprite(context.resourceToBitmap(DrawableIds.backIconMarker), left, top) {

    private val markerSize = toPxFloat(22f)

    override val heightFactor get() = markerSize

    /**
     * Hit bounds run from 16 units above top down to top, across the sprite's full width, with
     * units converted by toPxInt.
     */
    override fun getBounds() = RectF(left, top - toPxInt(16), right, top)
}
