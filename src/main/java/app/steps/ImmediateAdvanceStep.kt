package app.steps

import app.detection.context.DetectionContextVisitor
import app.detection.context.DocumentDetectionContext
import viewport.AnalysisConfig
import detection.step.AlwaysApplicableStep
import detection.step.DetectionStep
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition

/**
 * Resets the not-centered count and hands the context to the immediate advance visitor when the
 * rectangle detector finds the document centered.
 */
class ImmediateAdvanceStep(val immediateAdvanceDocumentVisitor: DetectionStep<DocumentDetectionContext> = AlwaysApplicableStep()) :
    DetectionContextVisitor<DocumentDetectionContext> {

    override fun visit(context: DocumentDetectionContext) = with(context) {
        // Both request and detectorElement must be set, otherwise IllegalArgumentException is
        // thrown.
        val request = requireNotNull(request)
        val element = requireNotNull(detectorElement)
        // Reset on every visit, before detection runs and whatever it returns.
        detectionModel.notCentered = 0
        val result = element.rectangleDetector.request(request)
        if (AnalysisConfig.Builder().build().proximityOf(result) == VDConstantDefinition.TemplateProximity.CENTERED) {
            // Runs only on a CENTERED result; AlwaysApplicableStep is used when no visitor is
            // given.
            accept(immediateAdvanceDocumentVisitor)
        }
    }

}
