/*
 * Recomputes confidence as WeightedProgress over the model's centered, total and weight counts.
 */
package app.steps

import app.detection.context.DocumentDetectionContext
import app.progress.WeightedProgress

class ResultStep : DocumentStep {

    override fun visit(context: DocumentDetectionContext) {
        context.apply {
            // The current confidence is passed in, so the result depends on the value from earlier
            // steps.
            val progressDetection = WeightedProgress(threshold, detectionModel.centered.toDouble(), confidence,
                confidenceScore, detectionModel.total.toDouble(), detectionModel.weight.toDouble())
            confidence = progressDetection.computeProgress()
        }
    }

}
