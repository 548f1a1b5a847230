package detection.step

import com.zenratro.detect.Request
import app.detection.context.DetectionContextVisitor
import app.detection.context.ScaledDocumentContext

/**
 * Step that modifies the request's image scale to the value in [ScaledDocumentContext.scale].
 */
class ScaleRequestStep : DetectionContextVisitor<ScaledDocumentContext> {

    override fun visit(context: ScaledDocumentContext) {
        val sdkRequest = requireNotNull(context.request)

        // The request is rebuilt from a copy with only the scale replaced.
        context.request = Request.Builder()
            .copyFrom(sdkRequest)
            .scale(context.scale)
            .build()
    }
}
