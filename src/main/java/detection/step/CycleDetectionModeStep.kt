package detection.step

import app.detection.DetectionMode
import app.detection.context.AbstractDetectorConfigVisitor
import app.detection.context.DocumentDetectionContext

/**
 * Cycle to the next detection mode every time this step runs while the context is not started.
 */
class CycleDetectionModeStep(
    private val rectangleDetectionCapable: Boolean = true
) : AbstractDetectorConfigVisitor<DocumentDetectionContext>() {

    override fun visit(context: DocumentDetectionContext) {
        val detectionModes = getConfiguration(context)
            .getDetectionModes(rectangleDetectionCapable)

        // Once the context has started, the detection mode stays fixed.
        if (shouldAdvance(context)) {
            advanceDetectionMode(context, detectionModes)
        }
    }

    fun shouldAdvance(context: DocumentDetectionContext): Boolean =
        !context.isStarted

    /**
     * Move [DocumentDetectionContext.frameCount] to the next detection mode, going back
     * to the first one after the last mode.
     *
     * @param context context.
     */
    fun advanceDetectionMode(context: DocumentDetectionContext, detectionModes: List<DetectionMode>) {
        // frameCount indexes the mode list and wraps to 0 at its size. For example, with 3 modes
        // it goes 1, 2, 0. The equality check relies on frameCount starting below the size.
        context.setAttemptLimit(context.frameCount + 1)
        if (context.frameCount == detectionModes.size) {
            context.setAttemptLimit(0)
        }
    }
}
