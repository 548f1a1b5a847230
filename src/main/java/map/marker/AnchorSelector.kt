/*
 * Picks a map marker's anchor by scoring each candidate with every rule and keeping the highest
 * total. The candidates come from optionsProvider for the current marker size, and the provider
 * can be replaced at runtime.
 */
package map.marker

import android.graphics.Point
import androidx.compose.ui.unit.IntSize
import anchor.AnchorImpactScorer

class AnchorSelector(
    newOptionsProvider: (IntSize) -> List<MarkerAnchor>,
    private val rules: List<AnchorImpactScorer>
) {
    var optionsProvider = newOptionsProvider

    fun selectBestAnchor(
        mapRect: Rect,
        markerPosition: Point,
        markerSize: IntSize,
        previousAnchor: MarkerAnchor?
    ): MarkerAnchor {

        // Scores are summed from zero, so rules giving 20 and 30 total 50. On a tie maxBy keeps
        // the earlier option, and an empty option list makes it throw NoSuchElementException.
        return optionsProvider(markerSize)
            .maxBy { option ->
                rules.fold(0) { acc, rule ->
                    acc + rule.score(
                        option,
                        mapRect,
                        markerPosition,
                        // the rules read the size packed: width in the high 32 bits, height in the low 32 bits
                        (markerSize.width.toLong() shl 32) or (markerSize.height.toLong() and 0xFFFFFFFFL),
                        previousAnchor
                    )
                }
            }
    }
}
