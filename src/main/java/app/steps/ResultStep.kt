package app.steps

import app.detection.context.DocumentDetectionContext
import app.progress.WeightedProgress

class ResultStep : DocumentStep {

    override fun visit(context: DocumentDetectionContext) {
        context.apply {
            val progressDetection = WeightedProgress(threshold, scoring.centered, confidence,
                confidenceScore, scoring.total, scoring.weight)
            // Overwrites confidence, although the current confidence is also an input to the
            // weighted progress.
            setConfidence(progressDetection.computeProgress())
        }
    }

}
