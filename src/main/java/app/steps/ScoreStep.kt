/*
 * Gives subclasses a shared process routine. Once the hit total reaches requiredHits, it caps the
 * total and may mark the context successful.
 */
package app.steps

import app.detection.context.DetectionContextVisitor
import app.detection.context.DocumentDetectionContext
import scoring.Score

abstract class ScoreStep<T: DocumentDetectionContext> : DetectionContextVisitor<T> {

    fun process(context: T) = with(context) {
        if (reachesTarget(detectionModel)) {
            // Caps total at requiredHits. For example, total 12 with requiredHits 10 becomes 10.
            detectionModel.total = detectionModel.requiredHits
            if (exceedsLimit(context, detectionModel)) {
                confidence = confidenceScore
                setSuccessfulFlag(true)
            }
        }
    }

    fun reachesTarget(score: Score) = score.total >= score.requiredHits

    /**
     * Strict comparison against the context's current confidence, so equal values do not count as
     * success.
     */
    fun exceedsLimit(context: T, score: Score) = score.centered > context.confidence

}
