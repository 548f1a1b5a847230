package spatial

import app.detection.context.SpatialDetectionContext
import scoring.Score
import scoring.ScoringComponent

class SpatialScoreRule : ScoringComponent<SpatialDetectionContext>() {
    override fun apply(score: Score) {
        // Throws IllegalArgumentException when no context was set before apply.
        with(requireNotNull(context)) {
            if (isStarted) {
                // Once started, a missing spatial result throws as well.
                requireNotNull(spatialResult)
                    .geometricAnalysis
                    .apply {
                        // Branches are tried in order, so a distance from the focus point beyond
                        // maxY wins even when the area change is also below sharpness.
                        when {
                            relativeDistanceToFocusPoint1D > this@with.maxY -> {
                                this@SpatialScoreRule.addNotCentered(score).
                                        subtractTotal(score, times = 2).
                                        reduceFar(score)
                                // Keep the total within its maximum
                                score.total = if (score.total > score.maxTotal) score.maxTotal else score.total
                            }

                            // Reached only when the distance is within maxY.
                            relativeAreaDelta < this@with.sharpness -> this@SpatialScoreRule.addFar(score).
                                        subtractTotal(score, times = 2).
                                        reduceNotCentered(score)

                            else -> this@SpatialScoreRule.reduceFar(score).
                                        reduceNotCentered(score).
                                        addTotal(score, times = 2)
                        }
                    }
            } else {
                // Before start, every component is lowered twice.
                this@SpatialScoreRule.subtractTotal(score, times = 2).
                            subtractFar(score, times = 2).
                            subtractNotCentered(score, times = 2)
            }
        }
    }
}
