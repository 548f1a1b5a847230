/*
 * Runs one detection request per call by passing a shared scaled document context through visitor
 * steps that read and update it. Outside rectangle mode, a request first selects the mode, the
 * detector and the scale. Common detection, frame-rate and result steps follow. A finished cycle
 * then takes one of three paths: rectangle analysis, rectangle help, or a scale update with
 * caching and advancing. The nested builder requires four dependencies, fills in defaults for the
 * rest and wraps the detector in a SafeSequenceDetector that shares its context.
 */
package app.detection2

import app.detection.ConfigurationProvider
import app.detection.DetectionMode
import app.detection.analysis.SafeSequenceDetector
import app.detection.analysis.SequenceObjectDetector
import app.detection.context.DocumentDetectionContext
import app.detection.context.ScaledDocumentContext
import app.detection.context.UniversalAnalysisContext
import app.detection.fps.RateTracker
import app.detection.steps.SpatialAnalysisStep
import app.steps.ImmediateAdvanceStep
import app.steps.RectanglesFusionStep
import com.zenratro.detect.Request
import com.zenratro.detect.sequence.SequentialDetectionResult
import com.zenratro.detect.spatial.bridge.SpatialObjectDetectorFactory
import com.zenratro.log.ILibraryLogger
import detection.step.CycleDetectionModeStep
import detection.step.RectangleCandidateStep
import detection.step.ScaleIncrementStep
import detection.step.ScaleRequestStep
import detection.step.XmlScaleAdjustStep
import document.pipeline.AttemptLimitPipeline
import document.pipeline.DocumentIdPipeline
import viewport.AnalysisConfig
import scorekeeping.HistoryScorekeeper
import scorekeeping.ObjectAnalysisSource
import scoring.Score
import scoring.ScoreOperations
import scoring.ScoringComponent

/**
 * Each step can be replaced through its own argument. The defaults for rectangleAnalysisVisitor
 * and rectangleHelpVisitor are built from the rectangleAnalysis, scorekeeper and logger arguments.
 * The base session receives RectangleCandidateStep as its mode-selection step.
 */
class AdaptiveDetector(
    analysis: DocumentIdPipeline,
    score: Score,
    scorekeeper: ScoreOperations,
    context: ScaledDocumentContext,
    fpsCalculator: RateTracker,
    objectConfigurationProvider: ConfigurationProvider,
    spatialObjectDetectorFactory: SpatialObjectDetectorFactory,
    private val logger: ILibraryLogger,
    private val advanceDocumentVisitor: ScaleIncrementStep = ScaleIncrementStep(),
    private val advanceDetectionModeVisitor: CycleDetectionModeStep = CycleDetectionModeStep(false),
    private val rectangleAnalysis: AttemptLimitPipeline,
    private val stuckDetectionVisitor: ImmediateAdvanceStep = ImmediateAdvanceStep(),
    private val rectangleAnalysisVisitor: SpatialAnalysisStep<DocumentDetectionContext, AttemptLimitPipeline> = SpatialAnalysisStep(rectangleAnalysis),
    private val modifyScaleVisitor: ScaleRequestStep = ScaleRequestStep(),
    private val rectangleHelpVisitor: RectanglesFusionStep = RectanglesFusionStep.Builder()
        .setScorekeeper(scorekeeper)
        .setLogger(logger)
        .build(),
    private val updateScaleVisitor: XmlScaleAdjustStep = XmlScaleAdjustStep()
) : DocumentDetectionSession<ScaledDocumentContext>(
    analysis,
    score,
    scorekeeper,
    context,
    fpsCalculator,
    spatialObjectDetectorFactory,
    objectConfigurationProvider,
    selectDetectionModeVisitor = RectangleCandidateStep(false)
) {

    /**
     * Read live from the context, so its value can change between accesses within one request.
     */
    val isRectangleMode: Boolean
        get() = context.detectionConfiguration == DetectionMode.RECTANGLE

    /**
     * Each accept returns the context, which lets the steps chain; requireNotNull throws
     * IllegalArgumentException if no step has set a result.
     */
    override fun request(request: Request): SequentialDetectionResult {

        context
            .accept(stateVisitor.forRequest(request))
            .accept(documentConfigurationSelectionVisitor)
        // This snapshot is taken after configuration selection and is used by the finish branch
        // below, so if mode selection switches to RECTANGLE during this request, the finished
        // cycle still takes the non-rectangle path.
        val rectangle = isRectangleMode

        // When already in rectangle mode, this request skips mode, detector and scale selection.
        if (!rectangle) {
            context
                .accept(selectDetectionModeVisitor)
                .accept(selectDetectorVisitor)
                .accept(modifyScaleVisitor)
        }

        logger.log("DETECTION_MODE", context.detectionConfiguration.toString())

        context
            .accept(detectionConfig)
            .accept(documentVisitor)
            .accept(fpsVisitor)
            .accept(resultVisitor)

        if (context.isFinished) {
            if (rectangle) {
                context.accept(rectangleAnalysisVisitor)
            } else {
                // Runs before the rectangle-help check and the scale update, so both see any
                // context changes it makes.
                if (isStuck) {
                    context.accept(stuckDetectionVisitor)
                }

                // When help applies, none of the scale-update, cache and advance steps run for
                // this cycle.
                if (shouldUseRectangleHelp(request)) {
                    context.accept(rectangleHelpVisitor)
                } else {
                    context
                        .accept(updateScaleVisitor)
                        .accept(analysisCache)
                        .accept(advanceDocumentVisitor)
                        .accept(advanceDetectionModeVisitor)
                }
            }
        }

        // Scoring and the detector step run on every request, finished or not.
        context
            .accept(scoreVisitor)
            .accept(detectorVisitor)
        return requireNotNull(context.result)
    }

    // Rectangle help applies only when requested and once enough attempts have been made
    fun shouldUseRectangleHelp(request: Request): Boolean =
        request.rectangleHelp && context.minFrames >= context.total

    /**
     * True once not-centered hits reach the context's retry count with no centered hit. With
     * retryCount 20, notCentered 20 and centered 0 it is true, while a single centered hit keeps
     * it false however high notCentered climbs.
     */
    val isStuck: Boolean
        get() = score.notCentered >= context.retryCount && score.centered == 0

    /**
     * Only five properties have setters; analysis, context, rectangleAnalysis and scorekeeper are
     * set through the constructor or by assignment.
     */
    data class Builder(
        var analysis: DocumentIdPipeline? = null,
        var context: ScaledDocumentContext? = null,
        var fpsCalculator: RateTracker? = null,
        var objectConfigurationProvider: ConfigurationProvider? = null,
        var rectangleAnalysis: AttemptLimitPipeline? = null,
        var score: Score? = null,
        var scorekeeper: ScoringComponent<DocumentDetectionContext>? = null,
        var spatialObjectDetectorFactory: SpatialObjectDetectorFactory? = null,
        var logger: ILibraryLogger? = null
    ) {

        fun fpsCalculator(value: RateTracker) =
            apply { this.fpsCalculator = value }

        fun objectConfigurationProvider(value: ConfigurationProvider) =
            apply { this.objectConfigurationProvider = value }

        fun spatialObjectDetectorFactory(value: SpatialObjectDetectorFactory) =
            apply { this.spatialObjectDetectorFactory = value }

        fun logger(value: ILibraryLogger) =
            apply { this.logger = value }

        fun score(value: Score?) =
            apply { this.score = value }

        /**
         * Throws IllegalArgumentException with the shown message if fpsCalculator,
         * objectConfigurationProvider, spatialObjectDetectorFactory or logger is unset; every
         * other dependency falls back to a default.
         */
        fun build(): SequenceObjectDetector {
            val fpsCalculator = requireNotNull(fpsCalculator) {
                "The fpsCalculator argument can't be null"
            }

            val objectConfigurationProvider = requireNotNull(objectConfigurationProvider) {
                "The objectConfigurationProvider argument can't be null"
            }
            val spatialObjectDetectorFactory = requireNotNull(spatialObjectDetectorFactory) {
                "The spatialObjectDetectorFactory argument can't be null"
            }
            val logger = requireNotNull(logger) {
                "The logger argument can't be null"
            }

            // One score instance goes to both the default context and the detector, whose isStuck
            // reads it.
            val score = score ?: Score(2)
            // scaleInitialValue equals scaleMax, so the scale starts at the top of the 1.07 to 1.1
            // range, which spans three steps of 0.01.
            val context = context ?: UniversalAnalysisContext(
                score,
                lightBlobDetectionInterval = 12,
                progressMax = 100.0,
                progressThreshold = 25.0,
                warmup = true,
                warmupMaxFrameCount = 8,
                captureTime = 1.5,
                centeredTime = 1.5,
                documentDetectorFactory = spatialObjectDetectorFactory,
                rectangleDetectionSwitchLimit = 1,
                rectangleDetectionCycleCount = 2,
                scaleInitialValue = 1.1,
                scaleMax = 1.1,
                scaleMin = 1.07,
                scaleStep = 0.01,
                stuckHitLimit = 20
            )

            // The chosen scorekeeper is shared by the default analysis pipeline, the detector and,
            // through the constructor default, the rectangle-help step.
            val scorekeeper = scorekeeper ?: HistoryScorekeeper()

            val analysisPipeline = analysis ?: DocumentIdPipeline.Builder()
                .setViewportProximity(
                    AnalysisConfig.Builder()
                        .build()
                )
                .setScorekeeper(scorekeeper)
                .build()

            // The rectangle pipeline gets its own ObjectAnalysisSource instead of the shared
            // scorekeeper, so its scoring is kept apart from the main pipeline's.
            val rectangleAnalysis = rectangleAnalysis ?: AttemptLimitPipeline.Builder()
                .setViewportProximity(AnalysisConfig.Builder().build())
                .setScorekeeper(ObjectAnalysisSource())
                .build()

            // Callers receive the SafeSequenceDetector wrapper typed as SequenceObjectDetector,
            // not the AdaptiveDetector itself; the wrapper is given the same context the detector
            // mutates.
            return SafeSequenceDetector
                .Builder()
                .setContext(context)
                .setSequenceObjectDetector(
                    AdaptiveDetector(
                        analysisPipeline,
                        score,
                        scorekeeper,
                        context,
                        fpsCalculator,
                        objectConfigurationProvider,
                        spatialObjectDetectorFactory,
                        logger,
                        rectangleAnalysis = rectangleAnalysis
                    )
                )
                .build()
        }
    }
}
