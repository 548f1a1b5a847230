package detection.step

import app.detection.context.DetectionContextVisitor
import app.detection.context.DocumentDetectionContext

/**
 * Retrieve the `detected light blobs` result from the [DocumentDetectionContext.result] and
 * store the information in [DocumentDetectionContext.lightBlobDetected].
 */
class LightBlobResultStep : DetectionContextVisitor<DocumentDetectionContext> {

    override fun visit(context: DocumentDetectionContext) {
        val request = context.request
        val result = context.result

        requireNotNull(request)
        requireNotNull(result)

        // When light blob detection was not requested, lightBlobDetected keeps its previous value.
        if (request.imageAnalysis.detectLightBlobs) {
            context.isFinished = result.spatialDetectionResult.lightBlobDetected
        }
    }
}
