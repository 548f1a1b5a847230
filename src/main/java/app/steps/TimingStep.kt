/*
 * Turns the context's rotation and angleThreshold, read as seconds, into frame counts. It uses
 * getScore as frames per second and stores the results through setMinConfidence and
 * setThresholdValue.
 */
package app.steps

import app.detection.context.DetectionContextVisitor
import app.detection.context.DocumentDetectionContext

/**
 * Computes the minimum number of frames for a specific time difference.
 */
class TimingStep : DetectionContextVisitor<DocumentDetectionContext> {

    fun videoFrames(context: DocumentDetectionContext): Double = framesFor(context.rotation, context.getScore())

    fun elapsedFrames(context: DocumentDetectionContext): Double = framesFor(context.angleThreshold, context.getScore())

    fun framesFor(seconds: Double, fps: Double): Double {
        // A negative input throws IllegalArgumentException.
        require(seconds >= 0) { "seconds cannot be negative" }
        require(fps >= 0) { "fps cannot be negative" }
        // A zero product becomes 1, so the result is never zero. For example, 0.5 s at 30 fps
        // gives 15.0, and 0 s gives 1.0.
        return ((seconds * fps).takeIf { it != 0.0 } ?: 1).toDouble()
    }

    override fun visit(context: DocumentDetectionContext) {
        context.setMinConfidence(videoFrames(context))
        context.setThresholdValue(elapsedFrames(context))
    }

}
