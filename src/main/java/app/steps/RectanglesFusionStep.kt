package app.steps

import app.detection.DetectionMode
import app.detection.context.DetectionContextVisitor
import app.detection.context.ScaledDocumentContext
import viewport.AnalysisConfig
import com.zenratro.log.ILibraryLogger
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition
import scoring.ScoreOperations

/**
 * Counts the frames in which the rectangle detector finds a centered document and switches to
 * rectangle detection once the count reaches the maximum attempts.
 */
class RectanglesFusionStep(private var scorekeeper: ScoreOperations, private val logger: ILibraryLogger) :
    DetectionContextVisitor<ScaledDocumentContext> {

    override fun visit(context: ScaledDocumentContext) {
        with(context) {
            // Both detectorElement and request must be set, otherwise IllegalArgumentException is
            // thrown.
            val element = requireNotNull(context.detectorElement)
            val request = requireNotNull(context.request)
            val detector = element.rectangleDetector
            val result = detector.request(request)
            // A default AnalysisConfig judges each frame; only a CENTERED result counts as a hit.
            if (AnalysisConfig.Builder().build().proximityOf(result) == VDConstantDefinition.TemplateProximity.CENTERED) {
                logger.log("RECTANGLES_FUSION", "detected: true")
                // The context reads the net count back as maxAttempts and the switch limit as index.
                // index is a net count: up on a hit and down on a miss. For example, hit, hit,
                // miss leaves 1.
                index = maxAttempts + 1
                // Once index reaches maxAttempts, detection switches to rectangle mode with this
                // detector; each later hit repeats the switch.
                if (maxAttempts >= index) {
                    detectionConfiguration = DetectionMode.RECTANGLE
                    context.detector = detector
                }
            } else {
                logger.log("RECTANGLES_FUSION", "detected: false")
                index = maxAttempts - 1
                // Floored at zero, so a run of misses never makes later hits take longer to reach
                // maxAttempts.
                if (maxAttempts < 0) {
                    index = 0
                }
            }
            // Runs on every frame, hit or miss.
            minFrames = 0
        }
    }

    internal data class Builder(private var scorekeeper: ScoreOperations? = null, private var logger: ILibraryLogger? = null) {

        /**
         * Sets the scorekeeper for the step.
         *
         * @param value the scorekeeper.
         * @return the builder instance.
         */
        fun setScorekeeper(value: ScoreOperations) = apply {
            this.scorekeeper = value
        }

        /**
         * Sets the logger for the step.
         *
         * @param value the logger.
         * @return the builder instance.
         */
        fun setLogger(value: ILibraryLogger) = apply {
            this.logger = value
        }

        /**
         * Creates an instance of [RectanglesFusionStep]
         */
        fun build(): RectanglesFusionStep {
            // Both setters must be called before build, otherwise IllegalArgumentException is
            // thrown.
            val scorekeeper = requireNotNull(scorekeeper) { "The scorekeeper parameter can't be null" }
            val logger = requireNotNull(logger) { "The logger parameter can't be null" }
            return RectanglesFusionStep(scorekeeper, logger)
        }

    }

}
