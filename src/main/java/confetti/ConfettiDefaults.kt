/*
 * Supplies a shared default palette and two ready-made presets, one burst from a single point and
 * one spread along the top edge. Each preset is a persistent list holding exactly one
 * ConfettiConfig, so it can be passed straight to rememberConfettiState.
 */
package confetti

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

object ConfettiDefaults {
  val colors =
    kotlinx.collections.immutable.persistentListOf(
      Color(0xFFFCE18A),
      Color(0xFFFF726D),
      Color(0xFFF4306D),
      Color(0xFFB48DEF)
    )

  fun createConfigs(
    position: ConfettiConfig.Position = ConfettiConfig.Position.Relative(0.5, 0.5)
  ): ImmutableList<ConfettiConfig> {
    // Uses the Max emitter with amount 200 over a 200 ms duration, and each particle lives 3000
    // ms.
    return kotlinx.collections.immutable.persistentListOf(
      ConfettiConfig(
        spread = 360,
        speed = 0F,
        maxSpeed = 30f,
        damping = 0.9f,
        timeToLive = 3000L,
        position = position,
        emitter = ConfettiConfig.Emitter.Max,
        duration = 200,
        amount = 200
      )
    )
  }

  /**
   * Spawns across the full width at the top, from relative (0, 0) to (1, 0), at angle 90 with a
   * 180 spread. The caller picks the start speed, duration and emitter mode.
   */
  fun createBurst(
    initialSpeed: Float,
    duration: Long,
    emitter: ConfettiConfig.Emitter
  ): ImmutableList<ConfettiConfig> {
    return kotlinx.collections.immutable.persistentListOf(
      ConfettiConfig(
        angle = 90,
        spread = 180,
        speed = initialSpeed,
        maxSpeed = 30f,
        damping = 0.95f,
        timeToLive = 3000L,
        position =
          ConfettiConfig.Position.Relative(0.0, 0.0)
            .between(ConfettiConfig.Position.Relative(1.0, 0.0)),
        emitter = emitter,
        duration = duration,
        amount = 200
      )
    )
  }
}
