/*
 * Puts ConfigCheckStep into the AbstractPipeline step order as the core step and replaces the
 * inherited ThresholdStep post step with a ResultStep. Each pipeline holds one instance of each of
 * these steps and reuses them for every handleSpatialResult call. The Builder waits until build to
 * check its arguments.
 */
package document.pipeline

import app.detection.context.DocumentDetectionContext
import app.steps.ResultStep
import scoring.ScoringComponent
import viewport.AnalysisConfig

/**
 * Defines the necessary steps of a pipeline that an image
 * goes through via the chain of responsibility pattern to
 * process what the output of the current [SpatialResultConsumer]
 * for a given document is
 */
class ConfigPipeline(
    documentViewportProximity: AnalysisConfig,
    scorekeeper: ScoringComponent<DocumentDetectionContext>

) : AbstractPipeline<DocumentDetectionContext>(documentViewportProximity, scorekeeper) {

    /**
     * Overriding postStep changes which step handleSpatialResult passes to accept fourth, between
     * validationStep and initialStep.
     */
    override val postStep: ResultStep
        get() = commonStep

    override val coreStep: ConfigCheckStep
        get() = configCheckStep

    private val commonStep: ResultStep = ResultStep()
    private val configCheckStep = ConfigCheckStep()

    class Builder(
        private var viewportProximity: AnalysisConfig? = null,
        private var scorekeeper: ScoringComponent<DocumentDetectionContext>? = null
    ) {

        fun setViewportProximity(value: AnalysisConfig) = apply { this.viewportProximity = value }
        fun setScorekeeper(value: ScoringComponent<DocumentDetectionContext>) = apply { this.scorekeeper = value }

        fun build() : ConfigPipeline {
            return ConfigPipeline(
                viewportProximity ?: throw IllegalArgumentException("The documentViewportProximity parameter can't be null"),
                scorekeeper ?: throw IllegalArgumentException("The scorekeeper parameter can't be null")
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConfigPipeline.Builder) return false

            if (viewportProximity != other.viewportProximity) return false
            if (scorekeeper != other.scorekeeper) return false

            return true
        }

        // Combines both nullable fields, with an unset field counting as 0: with no viewport
        // config and a scorekeeper hashing to 5, the result is 31 * 0 + 5 = 5. The setters change
        // these fields, so the hash changes after any set call.
        override fun hashCode(): Int {
            var result = viewportProximity?.hashCode() ?: 0
            result = 31 * result + (scorekeeper?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Builder(documentViewportProximity=${viewportProximity}, scorekeeper=${scorekeeper})"
        }
    }
}
