package app.detection.steps

import app.detection.context.DetectionContext
import app.detection.context.DetectionContextVisitor
import com.zenratro.detect.sequence.SequentialDetectionResult

/**
 * Last step of a pass: builds the sequential result of the request from what the earlier steps
 * left in the context and stores it there, where the analysis returns it from. A pass without a
 * request or a spatial result leaves the previous result in place.
 */
class ResultBuildStep : DetectionContextVisitor<DetectionContext> {

    override fun visit(context: DetectionContext) {
        val request = context.request ?: return
        val spatialResult = context.spatialResult ?: return
        context.setSequentialResult(
            SequentialDetectionResult.Builder()
                .analysisType(context.analysisType)
                .fps(context.getScore())
                .objectData(context.getStatusText())
                .objectDetected(context.isSuccessful)
                .objectLost(context.isCompleted)
                .progress(context.progress)
                .proximity(context.templateProximity)
                .request(request)
                .spatialDetectionResult(spatialResult)
                .warmup(context.isCancelled)
                .warmupComplete(context.isFinished)
                .build()
        )
    }
}
