package app.detection.steps

import app.detection.context.DetectionContext
import app.detection.context.DetectionContextVisitor
import app.detection.fps.RateTracker

/**
 * Counts the request as one frame and stores the current frame rate in the context, where the
 * scoring steps read it back through getScore() (frames = rate x seconds).
 */
class FpsStep(private val fpsCalculator: RateTracker) : DetectionContextVisitor<DetectionContext> {

    override fun visit(context: DetectionContext) {
        fpsCalculator.tick()
        context.setDurationValue(fpsCalculator.getRate())
    }
}
