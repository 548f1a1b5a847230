/*
 * Maps a score to a proximity by comparing its far and close hit counts against a scaled
 * threshold.
 */
package app.steps

import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition.TemplateProximity
import scoring.Score

/**
 * Classifies the score's state into a proximity.
 */
internal fun classify(score: Score): TemplateProximity {
    val threshold = score.requiredHitsThreshold * score.requiredHitsMultiplier
    return when {
        // Far is checked first and both tests are strict. For example, threshold 3 × 2 = 6 with
        // far 7 and close 8 gives EXTREMELY_FAR, and far 6 with close 6 gives NOT_FOUND.
        score.far > threshold -> TemplateProximity.EXTREMELY_FAR
        score.close > threshold -> TemplateProximity.EXTREMELY_CLOSE
        else -> TemplateProximity.NOT_FOUND
    }
}
