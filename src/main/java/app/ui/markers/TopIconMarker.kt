/*
 * Map sprite that draws the top icon drawable with a 14-unit height factor and a 1-unit baseY.
 */
package app.ui.markers

import android.content.Context
import android.graphics.RectF
import app.resource.drawables.DrawableIds
import app.pelvivia.TrackSprite
import ui.extensions.resourceToBitmap
import ui.extensions.toPxFloat
import ui.extensions.toPxInt

class TopIconMarker(context: Context, left: Float = 0f, top: Float = 0f)
    : TrackSprite(context.resourceToBitmap(DrawableIds.topIconMarker), left, top) {

    private val markerSize = toPxFloat(14f)
    private val markerInset = toPxFloat(1f)

    override val heightFactor get() = markerSize
    override val baseY get() = markerInset

    /**
     * Bounds run from 16 units above top down to top across the full width, with units converted
     * by toPxInt.
     */
    override fun getBounds() = RectF(left, top - toPxInt(16), right, top)
}
