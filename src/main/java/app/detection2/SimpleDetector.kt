/*
 * Runs one detection request per call by passing a shared document context through a single fixed
 * chain of visitor steps with no branching. The order is request state, configuration, mode and
 * detector selection, detection, frame rate, result, cache, scoring, detector, and finally
 * advancing the document and mode. Every step runs on every request, including the advance steps.
 * The nested builder requires four dependencies, fills in defaults for the rest and wraps the
 * detector in a SafeSequenceDetector that shares its context.
 */
package app.detection2

import app.detection.ConfigurationProvider
import app.detection.analysis.SafeSequenceDetector
import app.detection.analysis.SequenceObjectDetector
import app.detection.context.DocumentDetectionContext
import app.detection.context.UniversalAnalysisContext
import app.detection.fps.RateTracker
import com.zenratro.detect.Request
import com.zenratro.detect.sequence.SequentialDetectionResult
import com.zenratro.detect.spatial.bridge.SpatialObjectDetectorFactory
import com.zenratro.log.ILibraryLogger
import detection.step.CycleDetectionModeStep
import detection.step.SameModeStep
import document.pipeline.ConfigPipeline
import viewport.AnalysisConfig
import scorekeeping.SimpleScorekeeper
import scoring.Score
import scoring.ScoreOperations
import scoring.ScoringComponent

/**
 * Uses the base session's default mode-selection step; logger comes after the defaulted step
 * parameters, so positional calls must name it.
 */
class SimpleDetector(
    analysis: ConfigPipeline,
    score: Score,
    scorekeeper: ScoreOperations,
    context: DocumentDetectionContext,
    fpsCalculator: RateTracker,
    objectConfigurationProvider: ConfigurationProvider,
    spatialObjectDetectorFactory: SpatialObjectDetectorFactory,
    private val advanceDetectionModeVisitor: CycleDetectionModeStep = CycleDetectionModeStep(),
    private val advanceDocumentVisitor: SameModeStep = SameModeStep(),
    private val logger: ILibraryLogger
) : DocumentDetectionSession<DocumentDetectionContext>(
    analysis,
    score,
    scorekeeper,
    context,
    fpsCalculator,
    spatialObjectDetectorFactory,
    objectConfigurationProvider
) {

    /**
     * Each accept returns the context so the calls chain; requireNotNull throws
     * IllegalArgumentException if no step has set a result.
     */
    override fun request(request: Request): SequentialDetectionResult {
        context
            .accept(stateVisitor.forRequest(request))
            .accept(documentConfigurationSelectionVisitor)
            .accept(selectDetectionModeVisitor)
            .accept(selectDetectorVisitor)

        logger.log("DETECTION_MODE", context.detectionConfiguration.toString())

        // The cache step runs before scoring, and the advance steps run last, after the detector
        // step, whether or not the context is finished.
        context
            .accept(detectionConfig)
            .accept(documentVisitor)
            .accept(fpsVisitor)
            .accept(resultVisitor)
            .accept(analysisCache)
            .accept(scoreVisitor)
            .accept(detectorVisitor)
            .accept(advanceDocumentVisitor)
            .accept(advanceDetectionModeVisitor)
        return requireNotNull(context.result)
    }

    /**
     * Only five properties have setters; analysis, context and scorekeeper are set through the
     * constructor or by assignment.
     */
    data class Builder(
        var analysis: ConfigPipeline? = null,
        var context: DocumentDetectionContext? = null,
        var fpsCalculator: RateTracker? = null,
        var objectConfigurationProvider: ConfigurationProvider? = null,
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
         * objectConfigurationProvider, spatialObjectDetectorFactory or logger is unset.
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

            // Unlike the adaptive builder's Score(2), this Score() takes no argument; the same
            // instance feeds both the default context and the detector.
            val score = score ?: Score()
            // The default context sets only the frame, progress, warmup and timing values plus the
            // detector factory, leaving out the scale and rectangle settings that the adaptive
            // builder passes.
            val context = context ?: UniversalAnalysisContext(
                score,
                lightBlobDetectionInterval = 12,
                progressMax = 100.0,
                progressThreshold = 25.0,
                warmup = true,
                warmupMaxFrameCount = 8,
                captureTime = 1.5,
                centeredTime = 1.5,
                documentDetectorFactory = spatialObjectDetectorFactory
            )

            // The chosen scorekeeper is shared by the default pipeline and the detector.
            val scorekeeper = scorekeeper ?: SimpleScorekeeper()

            // The default pipeline's AnalysisConfig sets a threshold of 0.7, where the adaptive
            // builder keeps the config's defaults.
            val analysisPipeline = analysis ?: ConfigPipeline.Builder()
                .setViewportProximity(AnalysisConfig.Builder().setThreshold(0.7).build())
                .setScorekeeper(scorekeeper)
                .build()

            // Callers get the SafeSequenceDetector wrapper, typed as SequenceObjectDetector, built
            // around the same context the detector mutates.
            return SafeSequenceDetector
                .Builder()
                .setContext(context)
                .setSequenceObjectDetector(
                    SimpleDetector(
                        analysisPipeline,
                        score,
                        scorekeeper,
                        context,
                        fpsCalculator,
                        objectConfigurationProvider,
                        spatialObjectDetectorFactory,
                        logger = logger
                    )
                )
                .build()
        }
    }
}
