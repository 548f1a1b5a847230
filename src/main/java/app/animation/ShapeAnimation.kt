/*
 * Animates a ShapeSprite's height, width and corner radius together over a fixed duration, timed
 * from construction. update returns false once the time is up and calls onFinish a single time.
 */
package app.animation

import android.view.animation.Interpolator
import game.sprites.ShapeSprite
import ui.extensions.nanosToMillis

data class ShapeAnimation(
    val fromHeight: Float,
    val fromWidth: Float,
    val fromCorner: Float,
    val toHeight: Float,
    val toWidth: Float,
    val toCorner: Float,
    val interpolator: Interpolator,
    val durationInMillis: Long,
    var onFinish: (() -> Unit)?
) {
    private val startTimeNanos: Long = System.nanoTime()

    /**
     * Returns true while the animation is still running.
     */
    fun update(gameObject: ShapeSprite): Boolean {
        val progression =
            ((System.nanoTime() - startTimeNanos).nanosToMillis.toFloat() / durationInMillis).coerceAtMost(
                1f
            )
        val currentProgression = interpolator.getInterpolation(progression)
        // Height and width are truncated by toInt, so 10.9 becomes 10, while the corner radius
        // keeps its fraction.
        gameObject.height = ((toHeight - fromHeight) * currentProgression + fromHeight).toInt()
        gameObject.width = ((toWidth - fromWidth) * currentProgression + fromWidth).toInt()
        gameObject.cornerRadius = (toCorner - fromCorner) * currentProgression + fromCorner
        return !(progression == 1f).also {
            if (it) onFinish?.let {
                onFinish = null
                it.invoke()
            }
        }
    }
}
