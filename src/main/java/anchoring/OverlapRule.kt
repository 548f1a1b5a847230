package anchoring

import app.map.overlay2.Coordinate
import app.map.overlay2.Impact
import app.map.overlay2.Rule
import com.cydaza.rider.presentation.customviews.map.MarkerAnchor

/**
 * Prefers anchors whose side of the marker point holds none of the other markers' points.
 * Y grows downward, so a bottom anchor places the data below the point.
 */
class OverlapRule(private val point: Coordinate, private val otherPoints: List<Coordinate>) : Rule {

    override fun score(withAnchor: MarkerAnchor): Int {
        val covered = otherPoints.any { other ->
            other != point && when (withAnchor) {
                is MarkerAnchor.BottomRightAnchor -> other.x >= point.x && other.y >= point.y
                is MarkerAnchor.BottomLeftAnchor -> other.x <= point.x && other.y >= point.y
                is MarkerAnchor.TopRightAnchor -> other.x >= point.x && other.y <= point.y
                is MarkerAnchor.TopLeftAnchor -> other.x <= point.x && other.y <= point.y
            }
        }
        return if (covered) Impact.None().impact else Impact.Low().impact
    }
}
