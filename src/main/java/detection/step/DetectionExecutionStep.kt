package detection.step

import com.zenratro.detect.spatial.SpatialDetectionResult
import app.detection.DetectionMode
import app.detection.context.DetectionContextVisitor
import app.detection.context.DocumentDetectionContext

/**
 * Execute detection on the current document using the object detector from the current document
 * element.
 */
class DetectionExecutionStep : DetectionContextVisitor<DocumentDetectionContext> {

    override fun visit(context: DocumentDetectionContext) {
        val detector = context.detector
        val request = requireNotNull(context.request)

        // Required even in NONE mode, where the detector is not used.
        requireNotNull(detector)

        val result = when (context.detectionConfiguration) {
            // no detection is run in this mode, the result is built from the request
            DetectionMode.NONE -> SpatialDetectionResult.createEmptyResult(request)
            else -> detector.request(request)
        }

        // Bounds and spatial result always come from the same result.
        context.bounds = result.candidate
        context.spatialResult = result
    }
}
