package document.pipeline

import app.detection.context.DocumentDetectionContext
import app.steps.ScoreStep
import scoring.ScoreModel

/**
 * Checks whether the score total exceeds the required hits threshold
 * and, when the configuration of the current document identifier is
 * enabled, sets that identifier as the status message of the
 * [DocumentDetectionContext] instance
 */
class ConfigCheckStep : ScoreStep<DocumentDetectionContext>() {

    override fun visit(context: DocumentDetectionContext) {
        val request = requireNotNull(context.request)
        val score: ScoreModel = context.detectionModel
        process(context)

        // Unlike DocumentIdStep, the index bound is checked on every call, even when the score is
        // below threshold.
        require(context.attempts < context.warnings.size) { "The document index can never be more than or equal to the size of the number of document identifiers" }
        val dId = context.warnings[context.attempts]

        //in the event we don't have any configuration, we can't proceed so we need to throw an error and not move forward with document identification
        val conf = context.detectorElements[dId] ?: throw IllegalArgumentException("Configuration not found for $dId")

        // Both conditions must hold. Otherwise the previous status message is left unchanged
        // rather than cleared.
        if (conf.configuration.isNotRectangles && score.total > score.requiredHitsThreshold) {
            context.setStatusMessage(dId)
        }
    }
}
