/*
 * Fades a sprite's alpha between two values over a fixed duration; the caller calls update each
 * frame until it returns false.
 */
package app.animation

import android.view.animation.Interpolator
import ui.extensions.nanosToMillis
import game.sprites.Sprite

data class AlphaAnimation(
    val fromAlpha: Float,
    val toAlpha: Float,
    val interpolator: Interpolator,
    val durationInMillis: Long,
    var onFinish: (() -> Unit)?,
) {
    /**
     * The clock starts when the object is built, not at the first update.
     */
    private val startTimeNanos: Long = System.nanoTime()

    /**
     * Returns true while the animation is still running.
     */
    fun update(gameObject: Sprite): Boolean {
        // Elapsed share of the duration, capped at 1, so 250 ms into 1000 ms gives 0.25.
        val progression = ((System.nanoTime() - startTimeNanos).nanosToMillis.toFloat() / durationInMillis).coerceAtMost(1f)
        val currentProgression = interpolator.getInterpolation(progression)
        gameObject.alpha = (toAlpha - fromAlpha) * currentProgression + fromAlpha
        return !(progression == 1f).also {
            if (it) onFinish?.let {
                onFinish = null
                it.invoke()
            }
        }
    }
}
