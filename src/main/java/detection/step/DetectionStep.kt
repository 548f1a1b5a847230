package detection.step

import app.detection.context.DetectionContextVisitor
import app.detection.context.DocumentDetectionContext

/**
 * Detection step whose business logic only runs when it applies to the current context.
 */
interface DetectionStep<T : DocumentDetectionContext> : DetectionContextVisitor<T> {

    /**
     * Returns if this step can currently run.
     *
     * @param context current detection context.
     */
    fun shouldRun(context: T): Boolean

    /**
     * Execute the business logic.
     *
     * @param context current detection context.
     */
    fun execute(context: T)

    /**
     * [Process][this.process] implementation that only runs [step.execute][DetectionStep.execute]
     * if [step.shouldRun][DetectionStep.shouldRun] returns `true`.
     */
    override fun visit(context: T) {
        // When shouldRun is false, execute is skipped, so no attempt is counted and the score is
        // not reset.
        if (shouldRun(context)) {
            execute(context)
        }
    }
}
