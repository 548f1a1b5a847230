/*
 * Refreshes nearestProximity from the detection model's hit counts, but only while progress is
 * still below confidenceScore.
 */
package app.steps

import app.detection.context.DetectionContextVisitor
import app.detection.context.DocumentDetectionContext

class ProgressStep : DetectionContextVisitor<DocumentDetectionContext> {

    override fun visit(context: DocumentDetectionContext) {
        with(context) {
            if (progress < confidenceScore) {
                nearestProximity = classify(detectionModel)
            }
        }
    }

}
