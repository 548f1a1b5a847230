/*
 * Moves a sprite either along a timed, interpolated path between two points, or endlessly along a
 * direction vector at a set speed. Both are driven by calling update each frame. Animation returns
 * false once its time is up. InfiniteMovement always returns true.
 */
package app.animation

import android.view.animation.Interpolator
import game.sprites.Sprite
import ui.extensions.nanosToMillis
import kotlin.math.sqrt

sealed class MotionAnimation {

    abstract fun update(gameObject: Sprite): Boolean

    data class Animation(
        val fromX: Float,
        val fromY: Float,
        val toX: Float,
        val toY: Float,
        val interpolator: Interpolator,
        val durationInMillis: Long,
        var onFinish: (() -> Unit)?
    ) : MotionAnimation() {

        private val startTimeNanos: Long = System.nanoTime()

        override fun update(gameObject: Sprite): Boolean {
            // The fraction is capped at 1, so x and y land exactly on toX and toY when the time is
            // up.
            val progression = ((System.nanoTime() - startTimeNanos).nanosToMillis.toFloat() / durationInMillis).coerceAtMost(1f)
            val currentProgression = interpolator.getInterpolation(progression)
            gameObject.x = (toX - fromX) * currentProgression + fromX
            gameObject.y = (toY - fromY) * currentProgression + fromY
            return !(progression == 1f).also {
                // onFinish is cleared before it runs, so update calls after the end don't fire it
                // again.
                if (it) onFinish?.let {
                    onFinish = null
                    it.invoke()
                }
            }
        }

    }

    data class InfiniteMovement(
        var movingVectorX: Int = 0,
        var movingVectorY: Int = 0,
        private var velocity: Float = 0f
    ) : MotionAnimation() {
        override fun update(gameObject: Sprite): Boolean {
            // Distance is velocity times whole milliseconds since the sprite's lastUpdateTime.
            val timeDiff = (System.nanoTime() - gameObject.lastUpdateTime).nanosToMillis.toInt()
            val movement = velocity * timeDiff
            // Dividing by the vector's length keeps only its direction. Vector (3, 4) has length
            // 5, so a movement of 10 shifts x by 6 and y by 8.
            val vectorMagnitude = sqrt(movingVectorX * movingVectorX + movingVectorY.toDouble() * movingVectorY)
            if (vectorMagnitude == 0.0) return true
            gameObject.x += (movingVectorX * movement / vectorMagnitude).toFloat()
            gameObject.y += (movement * movingVectorY / vectorMagnitude).toFloat()
            return true
        }

        fun setVelocity(velocity: Float) { this.velocity = velocity }
    }
}
