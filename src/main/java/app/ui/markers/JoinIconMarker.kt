/*
 * Map sprite that draws the join icon drawable with a 22-unit height factor converted by
 * toPxFloat.
 */
package app.ui.markers

import android.content.Context
import android.graphics.RectF
import app.resource.drawables.DrawableIds
import app.pelvivia.TrackSprite
import ui.extensions.resourceToBitmap
import ui.extensions.toPxFloat
import ui.extensions.toPxInt

/**
 * Left and top have no defaults, so every caller must pass a position.
 */
class JoinIconMarker(context: Context, left: Float, top: Float)
    : TrackSprite(context.resourceToBitmap(DrawableIds.joinIconMarker), left, top) {

    private val markerSize = toPxFloat(22f)

    override val heightFactor get() = markerSize

    override fun getBounds() = RectF(left, top - toPxInt(16), right, top)
}
