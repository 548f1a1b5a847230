package document.pipeline

import app.detection.context.DocumentDetectionContext
import app.steps.ScoreStep

/**
 * Clears the ready and successful flags of the context before passing it on
 */
class ResetFlagsStep : ScoreStep<DocumentDetectionContext>() {

    override fun visit(context: DocumentDetectionContext) {
        // Fails before any flag changes if bounds are missing. Flags are cleared before process
        // runs, so later steps see them false.
        requireNotNull(context.bounds)
        context.isReady = false
        context.setSuccessfulFlag(false)
        process(context)
    }
}
