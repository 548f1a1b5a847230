/*
 * Sets confidence to the HitProgress computed from confidenceScore, the model's requiredHits and
 * its hit total.
 */
package app.steps

import app.detection.context.DocumentDetectionContext
import app.progress.HitProgress

internal class ThresholdStep : DocumentStep {

    override fun visit(context: DocumentDetectionContext) {
        context.apply {
            val threshold = HitProgress(confidenceScore, detectionModel.requiredHits.toDouble(), detectionModel.total.toDouble())
            confidence = threshold.computeProgress()
        }
    }

}
