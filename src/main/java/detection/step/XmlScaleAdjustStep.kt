package detection.step

import app.detection.DetectionMode
import app.detection.context.DetectionContextVisitor
import app.detection.context.ScaledDocumentContext

/**
 * Adjust the zoom only while [DetectionMode.XML] is the detection mode and the context
 * is not started.
 *
 * @see ScaledDocumentContext.detectionConfiguration
 */
class XmlScaleAdjustStep : DetectionContextVisitor<ScaledDocumentContext> {

    fun shouldAdjustScale(context: ScaledDocumentContext): Boolean =
        context.detectionConfiguration == DetectionMode.XML && !context.isStarted

    fun adjustScale(context: ScaledDocumentContext) {
        // Zoom becomes scale minus the previous zoom. For example, scale 10 and zoom 4 give 6.
        // Below the timeout, zoom is overridden with delay.
        context.zoom = context.scale - context.zoom
        if (context.scale < context.timeout) {
            context.zoom = context.delay
        }
    }

    override fun visit(context: ScaledDocumentContext) {
        if (shouldAdjustScale(context)) {
            adjustScale(context)
        }
    }
}
