package scorekeeping

import app.detection.context.DocumentDetectionContext
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition.TemplateProximity
import scoring.Score
import scoring.ScoringComponent

/**
 * Scores each frame by where the viewport step placed the document (read back through
 * nearestProximity): a centred frame is a weighted hit that also counts as centred, a frame at an
 * acceptable distance is a weighted hit that is not centred, and every other frame raises its own
 * counter and counts as a false negative, so up to maxFalseNegatives misses are tolerated.
 */
class SimpleScorekeeper : ScoringComponent<DocumentDetectionContext>() {
    override fun apply(score: Score) {
        when (requireNotNull(context).nearestProximity) {
            TemplateProximity.CENTERED -> addWeighted(score)
                .addCenteredWeighted(score)
                .subtractFar(score)
                .subtractClose(score)
                .subtractNotCentered(score)
            TemplateProximity.CLOSE, TemplateProximity.MIDDLE_DISTANCE -> addWeighted(score)
                .addCenteredFalseNegative(score)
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
