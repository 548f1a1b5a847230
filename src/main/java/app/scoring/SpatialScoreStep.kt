/*
 * Scores one spatial detection frame. It rebuilds the thresholds from the context, writes angle
 * and offset back, lets the scorekeeper visit the context, and sets success once the shared Score
 * total reaches its required hits. It ends by classifying template proximity from the detection
 * model counters. Instances come only from Builder, which needs both a score and a scorekeeper.
 */
package app.scoring

import app.detection.analysis.SpatialResultConsumer
import app.detection.context.SpatialDetectionContext
import scoring.Score
import com.zenratro.detect.Request
import com.zenratro.detect.spatial.SpatialDetectionResult
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition
import math.roundDoubleToInt
import spatial.SpatialScoreRule

class SpatialScoreStep private constructor(
        val score: Score,
        val scorekeeper: SpatialScoreRule) : SpatialResultConsumer<SpatialDetectionContext> {

    override fun handleSpatialResult(context: SpatialDetectionContext, request: Request, spatialResult: SpatialDetectionResult) {
        // The context must already hold a spatial result; a null one throws
        // IllegalArgumentException before any state changes.
        val result = requireNotNull(context.spatialResult)

        // This runs before angle and offset are reassigned below, so thresholds derived from them
        // use the values left by the previous frame.
        updateScores(context)

        context.angle = selectDistance(context)
        context.offset = result.geometricAnalysis.relativeDistanceToFocusPoint1D
        context.accept(scorekeeper)
        // Ready and success are cleared on every frame. Success is set again only when the total
        // reaches requiredHits: a total of 12 passes against 12 required hits, but 11 does not.
        context.isReady = false
        context.setSuccessfulFlag(false)

        if (score.total >= score.requiredHits) {
            context.setSuccessfulFlag(true)
        }

        context.nearestProximity = computeProximity(context)
    }

    /**
     * hits is the context score times minX, passed through roundDoubleToInt, and each threshold
     * scales hits by a context factor. For example, score 0.5 and minX 20 give hits 10, and an
     * aspectRatio of 0.8 then gives veryCloseThreshold 8.
     */
    fun updateScores(context: SpatialDetectionContext) {
        val hits = roundDoubleToInt(context.getScore() * context.minX)
        score.veryCloseThreshold = roundDoubleToInt(context.aspectRatio * hits)
        score.middleDistanceThreshold = roundDoubleToInt(context.offset * hits)
        score.farDistanceThreshold = roundDoubleToInt(context.angle * hits)
        score.extremelyFarThreshold = roundDoubleToInt(context.minY * hits)
        score.notCenteredThreshold = roundDoubleToInt(hits * context.maxX)
        score.withRequiredHits(hits)
    }

    fun computeProximity(context: SpatialDetectionContext): VDConstantDefinition.TemplateProximity {
        val model = context.detectionModel

        // The first match wins, and every check uses strict greater-than, so a total equal to a
        // threshold falls through to the next check; NOT_FOUND is the fallback.
        when {
            model.total > model.veryCloseThreshold -> return VDConstantDefinition.TemplateProximity.VERY_CLOSE
            model.total > model.middleDistanceThreshold -> return VDConstantDefinition.TemplateProximity.MIDDLE_DISTANCE
            model.total > model.farDistanceThreshold -> return VDConstantDefinition.TemplateProximity.FAR
            model.far > model.extremelyFarThreshold -> return VDConstantDefinition.TemplateProximity.EXTREMELY_FAR
            model.notCentered > model.notCenteredThreshold -> return VDConstantDefinition.TemplateProximity.NOT_CENTERED
            else -> return VDConstantDefinition.TemplateProximity.NOT_FOUND
        }
    }

    /**
     * Reads context.request rather than the handler's request parameter, and throws if it is null.
     * A tightness of "tight", in any letter case, picks height; anything else picks width.
     */
    fun selectDistance(context: SpatialDetectionContext): Double {
        with(context) {
            // check if detection is tight
            if (requireNotNull(request).tightness.equals("tight", true)) {
                return height
            }

            return width
        }
    }

    /**
     * Setters return the builder for chaining, and build throws IllegalArgumentException if either
     * dependency is still null.
     */
    data class Builder(
            private var score: Score? = null,
            private var scorekeeper: SpatialScoreRule? = null) {
        fun build(): SpatialScoreStep {
            val score = score ?: throw IllegalArgumentException("The score parameter can't be null")
            val scorekeeper = scorekeeper ?: throw IllegalArgumentException("The scorekeeper parameter can't be null")

            return SpatialScoreStep(score, scorekeeper)
        }

        fun score(value: Score) = apply { score = value }
        fun scorekeeper(value: SpatialScoreRule) = apply { scorekeeper = value }
    }
}
