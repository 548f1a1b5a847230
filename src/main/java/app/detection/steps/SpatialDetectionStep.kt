package app.detection.steps

import app.detection.context.DetectionContext
import app.detection.context.DetectionContextVisitor

/**
 * Runs the context's detector on the context's request and stores its spatial result in the
 * context. Both must be set by then: the detector when the analysis is built, the request by the
 * [RequestStep].
 */
class SpatialDetectionStep : DetectionContextVisitor<DetectionContext> {

    override fun visit(context: DetectionContext) {
        val request = requireNotNull(context.request) { "The context has no request to detect on." }
        val detector = requireNotNull(context.detector) { "The context has no detector." }
        context.spatialResult = detector.request(request)
    }
}
