package document.pipeline

import app.detection.analysis.SpatialResultConsumer
import app.detection.context.DocumentDetectionContext
import app.steps.DocumentStep
import app.steps.ProgressStep
import app.steps.ScoreStep
import app.steps.ThresholdStep
import app.steps.TimingStep
import app.steps.ViewportProximityStep
import com.zenratro.detect.Request
import com.zenratro.detect.spatial.SpatialDetectionResult
import scoring.ScoringComponent
import viewport.AnalysisConfig

/**
 * Defines the necessary steps of a pipeline that an image
 * goes through via the chain of responsibility pattern to
 * process what the output of the current [SpatialResultConsumer]
 * for a given document is
 */
abstract class AbstractPipeline<C : DocumentDetectionContext>(
        documentViewportProximity: AnalysisConfig,
        val scorekeeper: ScoringComponent<DocumentDetectionContext>
) : SpatialResultConsumer<C> {

    /**
     * These four steps are shared by every pipeline. Only postStep and coreStep differ between
     * subclasses.
     */
    val initialStep = ProgressStep()
    val validationStep = TimingStep()
    val viewportStep = ViewportProximityStep(documentViewportProximity)
    val finalStep: DocumentStep = ThresholdStep()

    /**
     * The chain order is fixed, with the subclass's coreStep always last. Reordering changes what
     * each step finds in the context when it runs.
     */
    override fun handleSpatialResult(context: C, request: Request, spatialResult: SpatialDetectionResult) {
        context
            .accept(viewportStep)
            .accept(scorekeeper)
            .accept(validationStep)
            .accept(postStep)
            .accept(initialStep)
            .accept(coreStep)
    }

    /**
     * Defaults to the ThresholdStep. It is read on each call, never during construction, so
     * subclass fields backing an override are already set.
     */
    open val postStep: DocumentStep
        get() = finalStep

    abstract val coreStep: ScoreStep<C>
}
