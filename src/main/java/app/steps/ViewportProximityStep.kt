/*
 * Classifies the context's spatialResult with the injected AnalysisConfig and stores the result as
 * templateProximity.
 */
package app.steps

import app.detection.context.DetectionContextVisitor
import app.detection.context.DocumentDetectionContext
import viewport.AnalysisConfig

class ViewportProximityStep(private val documentViewportProximity: AnalysisConfig) : DetectionContextVisitor<DocumentDetectionContext> {

    override fun visit(context: DocumentDetectionContext) {
        with(context) {
            // Throws IllegalArgumentException when no spatial result is set.
            val result = requireNotNull(spatialResult)
            templateProximity = documentViewportProximity.proximityOf(result)
        }
    }

}
