/*
 * Scores frames handled through an EmptyFrameContext. Each call recomputes the empty-frame limit,
 * lets the scorekeeper visit the context and clears ready and success. Once the shared Score's
 * notFound counter reaches that limit, it resets the counter and marks the context ready.
 */
package app.scoring

import app.detection.analysis.SpatialResultConsumer
import app.detection.context.EmptyFrameContext
import scoring.Score
import com.zenratro.detect.Request
import com.zenratro.detect.spatial.SpatialDetectionResult
import math.roundDoubleToInt
import spatial.SecondaryScoreRule

class ThresholdScoreStep private constructor(
        val score: Score,
        val scorekeeper: SecondaryScoreRule) : SpatialResultConsumer<EmptyFrameContext> {

    override fun handleSpatialResult(context: EmptyFrameContext, request: Request, spatialResult: SpatialDetectionResult) {
        updateElapsed(context)
        context.accept(scorekeeper)
        context.isReady = false
        context.setSuccessfulFlag(false)

        // when not found several frames in a row, restart the score
        if (context.emptyFrameLimit > 0 && score.notFound >= context.emptyFrameLimit) {
            context.isReady = true
            score.notFound = 0
        }
    }

    /**
     * The limit is the context score times emptyFrameTime, passed through roundDoubleToInt; for
     * example, 0.5 times 10 gives 5.
     */
    fun updateElapsed(context: EmptyFrameContext) {
        context.emptyFrameLimit = roundDoubleToInt(context.getScore() * context.emptyFrameTime)
    }

    data class Builder(
            private var score: Score? = null,
            private var scorekeeper: SecondaryScoreRule? = null) {
        fun build(): ThresholdScoreStep {
            val score = score ?: throw IllegalArgumentException("The score parameter can't be null")
            val scorekeeper = scorekeeper ?: throw IllegalArgumentException("The scorekeeper parameter can't be null")

            return ThresholdScoreStep(score, scorekeeper)
        }

        fun score(value: Score) = apply { score = value }
        fun scorekeeper(value: SecondaryScoreRule) = apply { scorekeeper = value }
    }
}
