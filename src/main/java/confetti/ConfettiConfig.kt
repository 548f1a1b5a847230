/*
 * Describes one confetti emission as plain data: its launch angle and spread, speed bounds,
 * damping, colors, lifetime in milliseconds, spawn position, and an emitter mode with its duration
 * and particle amount.
 */
package confetti

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

data class ConfettiConfig(
  val angle: Int = 0,
  val spread: Int = 360,
  val speed: Float = 30f,
  val maxSpeed: Float = 0f,
  val damping: Float = 0.9f,
  val colors: ImmutableList<Color> = ConfettiDefaults.colors,
  val timeToLive: Long = 2000L,
  val fadeOutEnabled: Boolean = true,
  val position: Position = Position.Relative(0.5, 0.5),
  val emitter: Emitter,
  val duration: Long = 1000L,
  val amount: Int = 100
) {
  sealed class Position {
    data class Relative(val x: Double, val y: Double) : Position() {
      /**
       * Joins two relative points into a range, as in Relative(0.0, 0.0) between Relative(1.0,
       * 0.0), which toSpawnPosition turns into a spawn span.
       */
      infix fun between(value: Relative): Position = Between(this, value)
    }

    data class Absolute(val x: Float, val y: Float) : Position()

    data class Between(val min: Position, val max: Position) : Position()
  }

  sealed class Emitter {
    data object PerSecond : Emitter()

    data object Max : Emitter()
  }
}
