package detection.step

import app.detection.context.DocumentDetectionContext

/**
 * Only execute the step business logic while the [DocumentDetectionContext.detectionConfiguration]
 * matches the [DocumentDetectionContext.currentConfiguration].
 */
class SameModeStep : AbstractDetectionStep<DocumentDetectionContext>() {

    /**
     * Attempts are counted only before start and while both configurations match.
     */
    override fun shouldRun(context: DocumentDetectionContext): Boolean =
        !context.isStarted && context.detectionConfiguration == context.currentConfiguration
}
