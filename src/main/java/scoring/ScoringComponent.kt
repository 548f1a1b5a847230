/*
 * Ties ScoreOperations to the visitor: each visit stores the DetectionContext in context, then
 * runs apply on its detectionModel.
 */
package scoring

import app.detection.context.DetectionContext
import app.detection.context.DetectionContextVisitor

abstract class ScoringComponent<C : DetectionContext> : ScoreOperations(), DetectionContextVisitor<C> {
    protected var context: C? = null

    override fun visit(context: C) {
        val score = context.detectionModel

        this.context = context

        apply(score)
    }
}
