/*
 * Map sprite that draws the offset icon drawable with a smaller 17-unit height factor; left and
 * top default to zero.
 */
package app.ui.markers

import android.content.Context
import android.graphics.RectF
import app.resource.drawables.DrawableIds
import app.pelvivia.TrackSprite
import ui.extensions.resourceToBitmap
import ui.extensions.toPxFloat
import ui.extensions.toPxInt

class OffsetIconMarker(context: Context, left: Float = 0f, top: Float = 0f)
    : TrackSprite(context.resourceToBitmap(DrawableIds.offsetIconMarker), left, top) {

    private val markerSize = toPxFloat(17f)

    override val heightFactor get() = markerSize

    /**
     * Bounds start 10 units right of left, so the left strip of the sprite lies outside the area
     * that getBounds reports.
     */
    override fun getBounds() = RectF(left + toPxInt(10), top - toPxInt(16), right, top)
}
