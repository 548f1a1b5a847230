package app.detection.steps

import app.detection.context.DetectionContext
import app.detection.context.DetectionContextVisitor
import com.zenratro.detect.Request

/**
 * First step of every pass: puts the request being analysed into the context. The request is set
 * on the step before each pass, so one step instance serves every request of an analysis.
 */
class RequestStep : DetectionContextVisitor<DetectionContext> {

    private var request: Request? = null

    fun setRequest(request: Request): RequestStep = apply { this.request = request }

    fun forRequest(request: Request): RequestStep = setRequest(request)

    override fun visit(context: DetectionContext) {
        context.request = requireNotNull(request) { "No request was set on the step." }
    }
}
