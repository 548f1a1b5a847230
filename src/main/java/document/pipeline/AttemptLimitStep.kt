package document.pipeline

import app.detection.context.DocumentDetectionContext
import app.steps.ScoreStep
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition
import scoring.ScoreModel

/**
 * Sets the obverse rectangle box analysis type and, once the score total
 * reaches the required hits, resets the total and marks the
 * [DocumentDetectionContext] instance as successful with its confidence score
 */
class AttemptLimitStep : ScoreStep<DocumentDetectionContext>() {

    override fun visit(context: DocumentDetectionContext) {
        val score: ScoreModel = context.detectionModel
        requireNotNull(context.bounds)
        context.analysisType = VDConstantDefinition.AnalysisType.RECTANGLE_BOX_OBVERSE
        // Cleared on every call, whether or not the hits are reached.
        context.isReady = false
        // Uses >= requiredHits, unlike the strict threshold checks elsewhere. Resetting total
        // means each success must be earned again. With requiredHits 3, a total of 3 succeeds and
        // drops to 0.
        if (score.total >= score.requiredHits) {
            score.total = 0
            context.setSuccessfulFlag(true)
            context.confidence = context.confidenceScore
        }
    }
}
