/*
 * Runs document detection restricted to a single passport. The request method rejects any request
 * that does not name exactly one passport template, marks the context as PASSPORT mode, and then
 * runs the same fixed visitor chain over the shared DocumentDetectionContext. createDetector is
 * overridden to obtain a passport-specific spatial detector from the factory. The nested Builder
 * mirrors the generic one but uses passport defaults: a weighted Score, a SimpleScorekeeper, and a
 * ResetFlagsPipeline bounded by both a minimum and a maximum viewport ratio.
 */
package app.detection2

import app.detection.ConfigurationProvider
import app.detection.DetectionMode
import app.detection.analysis.SafeSequenceDetector
import app.detection.analysis.SequenceObjectDetector
import app.detection.context.DocumentDetectionContext
import app.detection.context.UniversalAnalysisContext
import app.detection.fps.RateTracker
import com.zenratro.detect.Request
import com.zenratro.detect.sequence.SequentialDetectionResult
import com.zenratro.detect.spatial.SpatialObjectDetector
import com.zenratro.detect.spatial.bridge.SpatialObjectDetectorFactory
import document.pipeline.ResetFlagsPipeline
import document.resources.Document as Document2
import scoring.Score
import scoring.ScoreOperations
import scoring.ScoringComponent
import scorekeeping.SimpleScorekeeper
import viewport.AnalysisConfig

/**
 * Detection type specifically crafted for passports.
 */
class PassportDetection(
    analysis: ResetFlagsPipeline,
    score: Score,
    scorekeeper: ScoreOperations,
    context: DocumentDetectionContext,
    fpsCalculator: RateTracker,
    objectConfigurationProvider: ConfigurationProvider,
    spatialObjectDetectorFactory: SpatialObjectDetectorFactory
) : BaseDetector<DocumentDetectionContext>(analysis, score, scorekeeper, fpsCalculator, spatialObjectDetectorFactory, context, objectConfigurationProvider) {

    /**
     * Both arguments to the passport detector factory method are passed as null.
     */
    override fun createDetector(): SpatialObjectDetector =
        spatialObjectDetectorFactory.createPassportSpatialObjectDetector(null, null)

    /**
     * Process a request to detect a document and it's data.
     * @param request The request data.
     * @throws IllegalArgumentException when request data is wrong or the detection algorithm fails.
     * @return The result of a sequential detection.
     */
    override fun request(request: Request): SequentialDetectionResult {
        // Validation runs before the context is touched. A rejected request throws
        // IllegalArgumentException and leaves the context state unchanged.
        require(request.objectIdentifierCollection.isSingle) { "The document list must have exactly 1 element." }

        // The isSingle check above makes first() safe here. For example, a request naming two ids
        // fails at that check and never reaches this line.
        val documentId = request.objectIdentifierCollection.identifiers.first()
        require(Document2.isPassportTemplateId(documentId)) { "The document id given is no passport type, given \"$documentId\"." }

        // The mode is set before the visitor chain runs, so any visitor that reads
        // detectionConfiguration sees PASSPORT for this request.
        context.detectionConfiguration = DetectionMode.PASSPORT
        context.accept(stateVisitor.forRequest(request))
            .accept(detectionConfig)
            .accept(documentVisitor)
            .accept(fpsVisitor)
            .accept(resultVisitor)
            .accept(analysisCache)
            .accept(scoreVisitor)
            .accept(detectorVisitor)

        // When the chain leaves no result, this throws IllegalArgumentException, which is the same
        // path as a failed validation.
        return requireNotNull(context.result)
    }

    /**
     * Builder for [PassportDetection] sequence detectors.
     */
    data class Builder(
        private var analysis: ResetFlagsPipeline? = null,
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
            // fpsCalculator, objectConfigurationProvider and spatialObjectDetectorFactory must be
            // set, or build throws IllegalArgumentException. Analysis, context and scorekeeper
            // have no setter.
            val fps = fpsCalculator ?: throw IllegalArgumentException("The fpsCalculator argument can't be null")

            val objectProvider = objectConfigurationProvider
                ?: throw IllegalArgumentException("The objectConfigurationProvider argument can't be null")

            val detectorFactory = spatialObjectDetectorFactory
                ?: throw IllegalArgumentException("The spatialObjectDetectorFactory argument can't be null")

            // The passport default sets weight = 3, while the generic builder's default sets
            // minRequiredHits = 10.
            val scr = score ?: Score(weight = 3)

            // These defaults are the same values the generic builder uses. They apply only when no
            // context was supplied, and they share the scr instance with the detector.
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

            // This local score shadows the field and holds the scorekeeper, which becomes a
            // SimpleScorekeeper when none was given. The Score itself is in scr.
            val score = scorekeeper ?: SimpleScorekeeper()

            // The default viewport config accepts ratios from 0.85 up to 1.1. That range is
            // tighter at the low end than the generic minimum of 0.8, and it adds an upper bound.
            val pipeline =
                analysis ?: AnalysisConfig.Builder().setMaxRatio(1.1).setMinRatio(0.85).build().let { config ->
                    ResetFlagsPipeline.Builder().setViewportProximity(config).setScorekeeper(score).build()
                }

            // The SafeSequenceDetector is built on the same ctx that the PassportDetection uses,
            // so both operate on one context.
            return PassportDetection(pipeline, scr, score, ctx, fps, objectProvider, detectorFactory).let { detector ->
                SafeSequenceDetector.Builder().setContext(ctx).setSequenceObjectDetector(detector).build()
            }
        }

        fun setFpsCalculator(value: RateTracker) = apply {
            fpsCalculator = value
        }

        fun setObjectConfigurationProvider(value: ConfigurationProvider) = apply {
            objectConfigurationProvider = value
        }

        /**
         * Passing null makes build fall back to Score(weight = 3).
         */
        fun setScore(value: Score?) = apply {
            score = value
        }

        fun setSpatialObjectDetectorFactory(value: SpatialObjectDetectorFactory) = apply {
            spatialObjectDetectorFactory = value
        }
    }
}
