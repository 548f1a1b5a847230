/*
 * Scores Medium when the candidate equals the previous anchor and None otherwise.
 */
package anchor

import android.graphics.Point
import map.marker.CornerRect
import map.marker.ImpactLevel
import map.marker.MarkerAnchor

class PreviousAnchorScorer : AnchorImpactScorer {
    override fun score(
        possibleAnchorOption: MarkerAnchor,
        mapRect: CornerRect,
        markerPosition: Point,
        markerSize: Long,
        previousAnchor: MarkerAnchor?
    ): Int {
        // A null previousAnchor never equals a candidate, so with no previous anchor every
        // candidate scores None.
        return if (possibleAnchorOption == previousAnchor) {
            ImpactLevel.Medium.impact
        } else {
            ImpactLevel.None.impact
        }
    }
}
