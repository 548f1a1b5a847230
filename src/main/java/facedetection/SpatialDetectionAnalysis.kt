/*
 * Runs spatial detection as a fixed chain of steps over one shared detection context, and its
 * Builder wraps each instance in a SafeSequenceDetector. Construction stores the detector on the
 * context. Each request then passes the context through the request, detection, fps, warmup,
 * analysis and result-build steps in that order, and returns the result the chain leaves there.
 * initialize and finish pass straight to the detector, and the Builder checks the required parts
 * and fills in a default score and context.
 */
package facedetection

import com.zenratro.detect.Request
import com.zenratro.detect.sequence.SequentialDetectionResult
import com.zenratro.detect.spatial.SpatialObjectDetector
import app.detection.analysis.SafeSequenceDetector
import app.detection.analysis.SequenceObjectDetector
import app.detection.analysis.SpatialResultConsumer
import app.detection.context.DetectionContext
import app.detection.context.UniversalAnalysisContext
import app.detection.fps.RateTracker
import app.detection.steps.FpsStep
import app.detection.steps.RequestStep
import app.detection.steps.ResultBuildStep
import app.detection.steps.SpatialAnalysisStep
import app.detection.steps.SpatialDetectionStep
import app.detection.steps.WarmupStep
import scoring.Score
import scoring.ScoreOperations

/**
 * The same context instance and step objects serve every request, so anything a step keeps on them
 * carries over between calls.
 */
class SpatialDetectionAnalysis<C : DetectionContext>(
    private val analysis: SpatialResultConsumer<C>,
    private val context: C,
    private val fpsCalculator: RateTracker,
    private val detector: SpatialObjectDetector
) : SequenceObjectDetector {
    private val analysisStep: SpatialAnalysisStep<C, SpatialResultConsumer<C>> = SpatialAnalysisStep(analysis)
    private val scoreStep: SpatialDetectionStep = SpatialDetectionStep()
    private val fpsStep: FpsStep = FpsStep(fpsCalculator)
    private val requestStep: RequestStep = RequestStep()
    private val resultStep: ResultBuildStep = ResultBuildStep()
    private val frameStep: WarmupStep = WarmupStep()

    override fun initialize(): Boolean = detector.initialize()

    /**
     * Kotlin runs this after the step fields above are set, so the context carries the detector
     * before any request reaches the steps.
     */
    init {
        context.detector = detector
    }

    override fun request(request: Request): SequentialDetectionResult {
        // setRequest loads this call's request into the reused requestStep, which runs first;
        // resultStep runs last, so the result read below reflects every earlier step.
        context.accept(requestStep.setRequest(request))
            .accept(scoreStep)
            .accept(fpsStep)
            .accept(frameStep)
            .accept(analysisStep)
            .accept(resultStep)
        // Throws IllegalArgumentException if the chain left no result on the context.
        return requireNotNull(context.result)
    }

    /**
     * Finish and release the analysis
     * @return the result of finishing the detector
     */
    override fun finish(): Boolean {
        return detector.finish()
    }

    /**
     * Builder for this class
     *
     * @param <C> The context type
     */
    data class Builder<C : DetectionContext>(
        private var analysis: SpatialResultConsumer<C>? = null,
        private var context: C? = null,
        private var detector: SpatialObjectDetector? = null,
        private var fpsCalculator: RateTracker? = null,
        private var score: Score? = null,
        private var scorekeeper: ScoreOperations? = null
    ) {
        /**
         * Sets the analysis
         *
         * @param value The analysis
         * @return The builder
         */
        fun setAnalysis(value: SpatialResultConsumer<C>) = apply {
            this.analysis = value
        }

        /**
         * Sets the context
         *
         * @param value The context
         * @return The builder
         */
        fun setContext(value: C) = apply {
            this.context = value
        }

        /**
         * Sets the detector
         *
         * @param value The detector
         * @return The builder
         */
        fun setDetector(value: SpatialObjectDetector) = apply {
            this.detector = value
        }

        /**
         * Sets the FPS Calculator
         *
         * @param value The FPS Calculator
         * @return The builder
         */
        fun setFpsCalculator(value: RateTracker) = apply {
            this.fpsCalculator = value
        }

        /**
         * Sets the score
         *
         * @param value The score to set
         * @return The builder
         */
        fun setScore(value: Score) = apply {
            // The score is read only to build the default context when no context is set.
            this.score = value
        }

        /**
         * Sets the scorekeeper
         *
         * @param value The scorekeeper
         * @return The builder
         */
        fun setScorekeeper(value: ScoreOperations) = apply {
            this.scorekeeper = value
        }

        /**
         * Builds the [SequenceObjectDetector] object
         *
         * @return The built [SequenceObjectDetector] object
         */
        @Suppress("UNCHECKED_CAST")
        fun build(): SequenceObjectDetector {
            // analysis, fpsCalculator, scorekeeper and detector are required and are checked in
            // that order, so only the first missing one is reported; context and score are
            // optional.
            requireNotNull(analysis) {
                "The analysis argument can't be null"
            }
            requireNotNull(fpsCalculator) {
                "The fpsCalculator argument can't be null"
            }
            requireNotNull(scorekeeper) {
                "The scorekeeper argument can't be null"
            }
            requireNotNull(detector) {
                "The objectDetector argument can't be null"
            }
            val score = this.score ?: Score()
            // Without a context, C is assumed to accept a UniversalAnalysisContext; the cast is
            // unchecked, as the Suppress annotation notes.
            val context = this.context ?: (UniversalAnalysisContext(score) as C)
            // Callers receive the SafeSequenceDetector wrapper, and the wrapper and the inner
            // analysis are given the same context object.
            return SafeSequenceDetector.Builder()
                .setContext(context)
                .setSequenceObjectDetector(
                    SpatialDetectionAnalysis<C>(
                        analysis = analysis!!,
                        context = context,
                        fpsCalculator = fpsCalculator!!,
                        detector = detector!!
                    )
                )
                .build()
        }
    }
}
