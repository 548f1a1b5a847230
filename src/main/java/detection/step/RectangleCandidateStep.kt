/*
 * Sets the target mode to the last available detection mode and the active mode to the one indexed
 * by frameCount.
 */
package detection.step

import app.detection.context.AbstractDetectorConfigVisitor
import app.detection.context.DocumentDetectionContext

/**
 * Initialize the initial [DocumentDetectionContext.detectionConfiguration] and
 * [DocumentDetectionContext.currentConfiguration].
 */
class RectangleCandidateStep(
    private val rectangleDetectionCapable: Boolean = true
) : AbstractDetectorConfigVisitor<DocumentDetectionContext>() {

    override fun visit(context: DocumentDetectionContext) {
        val detectionModes = getConfiguration(context)
            .getDetectionModes(rectangleDetectionCapable)

        // An empty mode list makes last() throw NoSuchElementException.
        context.currentConfiguration = detectionModes.last()
        // Example: modes [A, B, C] with frameCount 1 give B as active and C as current; frameCount
        // must be a valid index.
        context.detectionConfiguration = detectionModes[context.frameCount]
    }
}
