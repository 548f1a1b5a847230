package detection.step

import app.detection.context.ScaledDocumentContext

/**
 * Step that counts attempts while the current detection mode runs without score hits and
 * increments [ScaledDocumentContext.minFrames] every time all elements have been attempted.
 */
class ScaleIncrementStep : AbstractDetectionStep<ScaledDocumentContext>() {

    /**
     * Counts attempts only before start, while both configurations match, with zero total score
     * and far hits below the required threshold.
     */
    override fun shouldRun(context: ScaledDocumentContext): Boolean {
        val score = context.detectionModel

        return !context.isStarted &&
            context.detectionConfiguration == context.currentConfiguration &&
            score.total == 0 &&
            score.far < score.requiredHitsThreshold
    }

    /**
     * After each full pass over the elements, minFrames grows by one.
     */
    override fun reset(context: ScaledDocumentContext) {
        super.reset(context)
        context.minFrames++
    }
}
