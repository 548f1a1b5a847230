/*
 * Runs document detection with no limit on which documents a request names. The request method
 * feeds the request into the shared DocumentDetectionContext through a fixed chain of visitors,
 * then returns the result that the chain leaves in the context. The nested Builder requires three
 * dependencies, fills every other one with defaults, and wraps the finished detector in a
 * SafeSequenceDetector built on the same context.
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
import document.pipeline.AttemptLimitPipeline
import scoring.Score
import scoring.ScoreOperations
import scoring.ScoringComponent
import scorekeeping.ObjectAnalysisSource
import viewport.AnalysisConfig

/**
 * Generic detection class, with no restriction on the requested documents.
 */
class GenericDetection(
    analysis: AttemptLimitPipeline,
    score: Score,
    scorekeeper: ScoreOperations,
    context: DocumentDetectionContext,
    fpsCalculator: RateTracker,
    objectConfigurationProvider: ConfigurationProvider,
    spatialObjectDetectorFactory: SpatialObjectDetectorFactory
) : BaseDetector<DocumentDetectionContext>(analysis, score, scorekeeper, fpsCalculator, spatialObjectDetectorFactory, context, objectConfigurationProvider) {

    /**
     * Process a request to detect a document and it's data.
     * @param request The request data.
     * @throws IllegalArgumentException when the detection algorithm fails.
     * @return The result of a sequential detection.
     */
    override fun request(request: Request): SequentialDetectionResult {
        // Each accept returns the value that the next visitor is applied to, so the order of this
        // chain is the order of processing. The request enters the context only through
        // stateVisitor.forRequest, which runs first.
        context.accept(stateVisitor.forRequest(request))
            .accept(detectionConfig)
            .accept(documentVisitor)
            .accept(fpsVisitor)
            .accept(resultVisitor)
            .accept(analysisCache)
            .accept(scoreVisitor)
            .accept(detectorVisitor)

        // If no visitor stored a result, requireNotNull throws IllegalArgumentException. That is
        // the failure the KDoc above describes.
        return requireNotNull(context.result)
    }

    /**
     * Builder responsible to build a [SequenceObjectDetector] type object for general purpose.
     */
    data class Builder(
        private var analysis: AttemptLimitPipeline? = null,
        private var context: DocumentDetectionContext? = null,
        private var fpsCalculator: RateTracker? = null,
        private var objectConfigurationProvider: ConfigurationProvider? = null,
        private var score: Score? = null,
        private var scorekeeper: ScoringComponent<DocumentDetectionContext>? = null,
        private var spatialObjectDetectorFactory: SpatialObjectDetectorFactory? = null
    ) {

        /**
         * Builds sequence detector.
         */
        fun build(): SequenceObjectDetector {
            // These three dependencies have no default, so build fails fast with
            // IllegalArgumentException when any one of them was never set. Analysis, context and
            // scorekeeper have no setter and can only be given through the Builder constructor.
            val fps = fpsCalculator ?: throw IllegalArgumentException("The fpsCalculator argument can't be null")

            val objectProvider = objectConfigurationProvider
                ?: throw IllegalArgumentException("The objectConfigurationProvider argument can't be null")

            val detectorFactory = spatialObjectDetectorFactory
                ?: throw IllegalArgumentException("The spatialObjectDetectorFactory argument can't be null")

            // When the builder creates this default, the same Score instance goes to both the
            // default context and the detector. A caller-supplied context gets no link to it.
            val scr = score ?: Score(minRequiredHits = 10)

            // These defaults apply only when no context was given. Time values are Doubles, and
            // the progress threshold of 25.0 is measured against a maximum of 100.0.
            val ctx = context ?: UniversalAnalysisContext(
                score = scr,
                lightBlobDetectionInterval = 12,
                progressMax = 100.0,
                progressThreshold = 25.0,
                warmup = true,
                warmupMaxFrameCount = 8,
                captureTime = 1.5,
                centeredTime = 1.5,
                documentDetectorFactory = detectorFactory
            )

            // From here on, the local name score refers to the scorekeeper and not the Score,
            // which is held in scr. The pipeline below receives this scorekeeper.
            val score = scorekeeper ?: ObjectAnalysisSource()

            // The default pipeline uses a viewport config with only a minimum ratio of 0.8. A
            // caller-supplied analysis pipeline is used as it is, and the builder does not attach
            // the scorekeeper to it.
            val pipeline =
                analysis ?: AnalysisConfig.Builder().setMinRatio(0.8).build().let { config ->
                    AttemptLimitPipeline.Builder().setViewportProximity(config).setScorekeeper(score).build()
                }

            return GenericDetection(pipeline, scr, score, ctx, fps, objectProvider, detectorFactory).let { detector ->
                SafeSequenceDetector.Builder().setContext(ctx).setSequenceObjectDetector(detector).build()
            }
        }

        /**
         * Each setter returns this builder through apply, so calls can be chained before build.
         */
        fun setFpsCalculator(value: RateTracker) = apply {
            fpsCalculator = value
        }

        fun setObjectConfigurationProvider(value: ConfigurationProvider) = apply {
            objectConfigurationProvider = value
        }

        /**
         * Passing null restores the default Score(minRequiredHits = 10) at build time.
         */
        fun setScore(value: Score?) = apply {
            score = value
        }

        fun setSpatialObjectDetectorFactory(value: SpatialObjectDetectorFactory) = apply {
            spatialObjectDetectorFactory = value
        }
    }
}
