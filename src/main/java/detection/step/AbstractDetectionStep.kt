package detection.step

import app.detection.context.DocumentDetectionContext

/**
 * Detection step that counts its attempts and resets them once every element has been attempted.
 */
abstract class AbstractDetectionStep<T : DocumentDetectionContext> : DetectionStep<T> {

    override fun execute(context: T) {
        // The score starts from zero on every counted attempt.
        context.detectionModel.reset()

        context.frameCount = context.attempts + 1

        if (isFinished(context)) {
            // Attempts wrap once they reach the element count. For example, with 3 elements the
            // count goes 1, 2, 0. With no elements it always returns to 0.
            reset(context)
        }
    }

    /**
     * Reset the attempt count.
     *
     * @param context context.
     */
    open fun reset(context: T) {
        context.frameCount = 0
    }

    /**
     * Consider that this step has finished when the number of attempts
     * are greater or equals than the amount of elements.
     *
     * @param context context.
     * @return true if this step has finished.
     */
    fun isFinished(context: T): Boolean =
        context.attempts >= context.detectorElements.size
}
