/*
 * Scores a frame from spatial detection. Before detection starts it calls subtract, subtractFar
 * and subtractNotCentered with 2. Once started it compares the geometric analysis with the
 * context's maxY and sharpness and treats the frame as off-center, far or acceptable, raising the
 * matching component and lowering the others. A context is always required, and a spatial result
 * is required once started.
 */
package spatial

import app.detection.context.SpatialDetectionContext
import scoring.Score
import scoring.ScoringComponent

class SpatialScoreRule : ScoringComponent<SpatialDetectionContext>() {
    override fun apply(score: Score) {
        with(requireNotNull(context)) {
            if (isStarted) {
                requireNotNull(spatialResult)
                    .geometricAnalysis
                    .apply {
                        when {
                            // Off-center takes priority over the area check, and the total is then
                            // capped, so 7 with requiredHits 5 becomes 5.
                            relativeDistanceToFocusPoint1D > this@with.maxY -> {
                                this@SpatialScoreRule.addNotCentered(score).
                                        subtract(score, 2).
                                        subtractFar(score)
                                // Keep the total within its maximum
                                score.total = if (score.total > score.requiredHits) score.requiredHits else score.total
                            }

                            relativeAreaDelta < this@with.sharpness -> this@SpatialScoreRule.addFar(score).
                                        subtract(score, 2).
                                        subtractNotCentered(score)

                            else -> this@SpatialScoreRule.subtractFar(score).
                                        subtractNotCentered(score).
                                        addTotal(score, 2)
                        }
                    }
            } else {
                this@SpatialScoreRule.subtract(score, 2).
                            subtractFar(score, 2).
                            subtractNotCentered(score, 2)
            }
        }
    }
}
