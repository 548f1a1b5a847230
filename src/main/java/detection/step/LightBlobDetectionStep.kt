/*
 * Turns on light blob detection in the request on selected frames, and only when the request's
 * image analysis already asks for it.
 */
package detection.step

import com.zenratro.detect.Request
import app.detection.context.DetectionContextVisitor
import app.detection.context.DocumentDetectionContext

/**
 * Enable light blob detection every frame that is a multiple of [DocumentDetectionContext.attemptLimit]
 * or while [DocumentDetectionContext.isRunning], and only if [ImageAnalysis.getDetectLightBlobs]
 * returns `true`.
 */
class LightBlobDetectionStep : DetectionContextVisitor<DocumentDetectionContext> {

    private fun detectsLightBlobs(request: Request): Boolean =
        request.imageAnalysis.detectLightBlobs

    override fun visit(context: DocumentDetectionContext) {
        val request = context.request
        requireNotNull(request)

        if (detectsLightBlobs(request)) {
            val frameCount = context.frameIndex
            // Example: failures 6 and frameIndex 3 give remainder 0, so the request is rebuilt;
            // frameIndex must be nonzero, or % throws ArithmeticException.
            val isMultipleFrame = context.failures % frameCount == 0

            if (isMultipleFrame || context.isRunning) {
                // The request is rebuilt through copyFrom rather than changed in place, and it
                // replaces context.request for later steps.
                val newRequest = Request.Builder()
                    .copyFrom(request)
                    .detectLightBlobs(true)
                    .build()
                context.request = newRequest
            }
        }
    }
}
