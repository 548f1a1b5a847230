package document.pipeline

import app.detection.context.ScaledDocumentContext
import app.steps.ScoreStep
import com.zenratro.detect.Request
import scoring.ScoreModel

/**
 * Defines the functionality for the document identification step
 * which inspects the current conditions of a document with regards
 * to the matching for document identification types
 */
class DocumentIdStep : ScoreStep<ScaledDocumentContext>() {
    override fun visit(context: ScaledDocumentContext) {
        val request: Request = requireNotNull(context.request)
        val score: ScoreModel = context.detectionModel
        process(context)
        // Strictly greater, so a total equal to the threshold falls through to the later branches.
        // The index bound is checked only on this path.
        if (score.total > score.requiredHitsThreshold) {
            require(context.attempts < context.warnings.size) { "The document index can never be more than or equal to the size of the number of document identifiers" }
            context.setStatusMessage(context.warnings[context.attempts])
        } else if (score.total == 0 && score.far == 0) {
            // Reached only when both total and far are zero.
            context.setStatusMessage("Document_Error")
        } else {
            // Any other case clears a message left by an earlier frame.
            context.setStatusMessage("")
        }
        // After a success the index restarts at 0.
        if (context.isSuccessful) {
            context.index = 0
        }
    }

}
