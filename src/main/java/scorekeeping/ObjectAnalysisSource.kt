package scorekeeping

import app.detection.context.DocumentDetectionContext
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition.TemplateProximity
import scoring.Score
import scoring.ScoringComponent

/**
 * Unweighted scoring for plain object (rectangle) analysis: every frame where the object is found
 * at an acceptable distance is one hit (a centred one also counts as centred); every other frame
 * raises its own counter and takes one hit away, with no tolerance for misses.
 */
class ObjectAnalysisSource : ScoringComponent<DocumentDetectionContext>() {
    override fun apply(score: Score) {
        when (requireNotNull(context).nearestProximity) {
            TemplateProximity.CENTERED -> addTotal(score, 1)
                .addCentered(score, 1)
                .subtractFar(score)
                .subtractClose(score)
                .subtractNotCentered(score)
            TemplateProximity.CLOSE, TemplateProximity.MIDDLE_DISTANCE -> addTotal(score, 1)
            TemplateProximity.VERY_CLOSE, TemplateProximity.EXTREMELY_CLOSE -> addClose(score)
                .subtract(score)
            TemplateProximity.FAR, TemplateProximity.EXTREMELY_FAR -> addFar(score)
                .subtract(score)
            TemplateProximity.NOT_CENTERED -> addNotCentered(score)
                .subtract(score)
            else -> addNotFound(score)
                .subtract(score)
        }
    }
}
