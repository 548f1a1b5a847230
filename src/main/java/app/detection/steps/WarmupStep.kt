package app.detection.steps

import app.detection.context.DetectionContext
import app.detection.context.DetectionContextVisitor

/**
 * Counts the warm-up frames. While the context reports that it is still warming up (isCancelled,
 * which stays false when no warm-up is configured), each request adds one frame to the count that
 * the context reads back as retries; isFinished turns true once the count reaches the warm-up
 * length.
 */
class WarmupStep : DetectionContextVisitor<DetectionContext> {

    override fun visit(context: DetectionContext) {
        if (context.isCancelled) {
            context.stepIndex = context.retries + 1
        }
    }
}
