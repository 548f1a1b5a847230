package app.detection2

import app.detection.analysis.SequenceObjectDetector
import com.zenratro.detect.FinishDetectorException
import com.zenratro.detect.InitializeDetectorException
import com.zenratro.detect.spatial.SpatialObjectDetector
import com.zenratro.detect.spatial.bridge.SpatialObjectDetectorFactory
import app.detection.ConfigurationProvider
import app.detection.context.DocumentDetectionContext
import app.detection.fps.RateTracker
import document.pipeline.AbstractPipeline
import scoring.Score
import scoring.ScoreOperations
import app.detection.steps.FpsStep
import app.detection.steps.RequestStep
import app.detection.steps.ResultBuildStep
import app.detection.steps.SpatialAnalysisStep
import app.detection.steps.WarmupStep
import detection.step.DetectionExecutionStep
import detection.step.LightBlobDetectionStep
import detection.step.LightBlobResultStep

/**
 * Provides the underlying analysis logic for detection implementations.
 * It needs:
 * 1. A representation of the analysis pipeline
 * 2. A scoring model
 * 3. A scoring scorekeeper
 * 4. A fps calculator
 * 5. A detector factory to create the object detectors
 * 6. A detection context that receives the created detector
 * 7. A configuration provider
 */
abstract class BaseDetector<C : DocumentDetectionContext>(
    protected val analysis: AbstractPipeline<C>,
    val score: Score,
    protected val scorekeeper: ScoreOperations,
    protected val fpsCalculator: RateTracker,
    val spatialObjectDetectorFactory: SpatialObjectDetectorFactory,
    val context: C,
    val objectConfigurationProvider: ConfigurationProvider
) : SequenceObjectDetector {
    val analysisCache =
        SpatialAnalysisStep(analysis)
    val documentVisitor =
        DetectionExecutionStep()
    val fpsVisitor =
        FpsStep(fpsCalculator)
    val stateVisitor =
        RequestStep()
    val detectionConfig =
        LightBlobDetectionStep()
    val detectorVisitor =
        LightBlobResultStep()
    val scoreVisitor =
        ResultBuildStep()
    val resultVisitor =
        WarmupStep()

    /**
     * Created during construction. An overriding createDetector therefore runs before subclass
     * properties are initialised and must not depend on them.
     */
    private val detector: SpatialObjectDetector = createDetector()

    override fun initialize(): Boolean {
        return try {
            // Any failure is wrapped, so callers only ever see InitializeDetectorException.
            detector.initialize()
        } catch (e: Exception) {
            throw InitializeDetectorException(e)
        }
    }

    override fun finish(): Boolean {
        return try {
            // Wrapped the same way, so callers only ever see FinishDetectorException.
            detector.finish()
        } catch (e: Exception) {
            throw FinishDetectorException(e)
        }
    }

    /**
     * Creates the spatial object detector used by this instance.
     *
     * @return the created detector object
     */
    open fun createDetector(): SpatialObjectDetector {
        // By default this is a rectangle detector with both arguments null; override it to supply
        // a different detector.
        return spatialObjectDetectorFactory.createRectangleSpatialObjectDetector(null, null)
    }

    /**
     * This must stay below the detector property. Kotlin runs initialisers in textual order, so
     * moving it above would hand the context an unassigned detector.
     */
    init {
        context.detector = detector
    }
}
