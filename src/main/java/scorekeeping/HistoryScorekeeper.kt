package scorekeeping

import app.detection.context.DocumentDetectionContext
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition.TemplateProximity
import scoring.Score
import scoring.ScoringComponent

/**
 * Scores like [SimpleScorekeeper], but remembers the proximity of the previous frame: a hit only
 * counts weighted when the frame before was a hit as well (a run of steady frames), a first hit
 * after a miss counts once. Misses count as false negatives, so up to maxFalseNegatives of them
 * are tolerated before hits are taken away.
 */
class HistoryScorekeeper : ScoringComponent<DocumentDetectionContext>() {

    private var previousProximity: TemplateProximity = TemplateProximity.NONE

    private fun isHit(proximity: TemplateProximity): Boolean =
        proximity == TemplateProximity.CENTERED ||
            proximity == TemplateProximity.CLOSE ||
            proximity == TemplateProximity.MIDDLE_DISTANCE

    override fun apply(score: Score) {
        val proximity = requireNotNull(context).nearestProximity
        val steady = isHit(previousProximity)
        previousProximity = proximity

        when (proximity) {
            TemplateProximity.CENTERED -> {
                if (steady) addWeighted(score).addCenteredWeighted(score) else addTotal(score, 1).addCentered(score, 1)
                subtractFar(score).subtractClose(score).subtractNotCentered(score)
            }
            TemplateProximity.CLOSE, TemplateProximity.MIDDLE_DISTANCE -> {
                if (steady) addWeighted(score) else addTotal(score, 1)
                addCenteredFalseNegative(score)
            }
            TemplateProximity.VERY_CLOSE, TemplateProximity.EXTREMELY_CLOSE -> addClose(score)
                .addFalseNegative(score)
            TemplateProximity.FAR, TemplateProximity.EXTREMELY_FAR -> addFar(score)
                .addFalseNegative(score)
            TemplateProximity.NOT_CENTERED -> addNotCentered(score)
                .addFalseNegative(score)
            else -> addNotFound(score)
                .addFalseNegative(score)
        }
    }
}
