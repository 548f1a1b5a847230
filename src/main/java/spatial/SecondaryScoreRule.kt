package spatial

import app.detection.context.EmptyFrameContext
import scoring.Score
import scoring.ScoringComponent

class SecondaryScoreRule : ScoringComponent<EmptyFrameContext>() {
    override fun apply(score: Score) {
        // Throws when no context is set; only the notFound component changes, up once started and
        // down before.
        requireNotNull(context).run {
            if (isStarted) {
                this@SecondaryScoreRule.addNotFound(score)
            } else {
                this@SecondaryScoreRule.subtractNotFound(score)
            }
        }
    }
}
