/*
 * Map sprite for a bitmap the caller passes in, with a 14-unit height factor and a baseY of 1
 * unit, both converted by toPxFloat.
 */
package app.ui.markers

import android.graphics.Bitmap
import android.graphics.RectF
import app.pelvivia.TrackSprite
import ui.extensions.toPxFloat
import ui.extensions.toPxInt

class BitmapMarker(bitmap: Bitmap, left: Float = 0f, top: Float = 0f)
    : TrackSprite(bitmap, left, top) {

    private val markerSize = toPxFloat(14f)
    private val markerInset = toPxFloat(1f)

    override val heightFactor get() = markerSize
    override val baseY get() = markerInset

    /**
     * Bounds cover the strip from 16 units above top down to top, across the full width.
     */
    override fun getBounds() = RectF(left, top - toPxInt(16), right, top)
}
