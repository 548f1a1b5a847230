/*
 * Contract for one rule that scores a candidate marker anchor as an integer impact.
 */
package anchor

import android.graphics.Point
import map.marker.CornerRect
import map.marker.MarkerAnchor

interface AnchorImpactScorer {
    fun score(
        possibleAnchorOption: MarkerAnchor,
        mapRect: CornerRect,
        markerPosition: Point,
        markerSize: Long,
        previousAnchor: MarkerAnchor?
    ): Int
}
