/*
 * Renders confetti by translating ConfettiConfig values into the konfetti library's Party objects
 * and handing them to KonfettiView. ConfettiView maps every config in a ConfettiState through
 * toParticleConfig. That step converts the emitter mode, the spawn position and the colors, and
 * adds fixed sizes, shapes and a default rotation. rememberConfettiState builds the state once and
 * keeps it across recompositions.
 */
package confetti

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import kotlinx.collections.immutable.toImmutableList

@Composable
fun ConfettiView(
  modifier: Modifier = Modifier,
  state: ConfettiState = rememberConfettiState(),
) {
  // This mapping is rebuilt on every recomposition, and each config takes the state's colors and
  // delay instead of its own colors field.
  val configs = state.configs.map { config ->
    config.toParticleConfig(state.colors, state.delay)
  }
  KonfettiView(modifier, configs)
}

@Composable
fun rememberConfettiState(
  configs: kotlinx.collections.immutable.ImmutableList<ConfettiConfig> = ConfettiDefaults.createConfigs(),
  colors: kotlinx.collections.immutable.ImmutableList<Color> = ConfettiDefaults.colors,
  delay: Long = 0L,
) : ConfettiState {
  // remember has no keys, so the state is fixed at first composition and later different arguments
  // are not picked up.
  return remember { ConfettiState(configs.toImmutableList(), colors, delay) }
}

/**
 * Both modes run for duration milliseconds; PerSecond treats amount as a rate per second, while
 * Max treats it as a total.
 */
fun ConfettiConfig.Emitter.createEmitter(duration: Long, amount: Int): EmitterConfig {
  return when (this) {
    ConfettiConfig.Emitter.PerSecond -> Emitter(duration, TimeUnit.MILLISECONDS).perSecond(amount)
    ConfettiConfig.Emitter.Max -> Emitter(duration, TimeUnit.MILLISECONDS).max(amount)
  }
}

fun ConfettiConfig.Position.toSpawnPosition(): Position {
  return when (this) {
    is ConfettiConfig.Position.Relative -> Position.Relative(x, y)
    is ConfettiConfig.Position.Absolute -> Position.Absolute(x, y)
    is ConfettiConfig.Position.Between -> {
      val min = this.min.toSpawnPosition()
      val max = this.max.toSpawnPosition()
      // For example, Relative(0,0) and Relative(1,0) stay relative and span the top edge, while a
      // mix such as Relative with Absolute reaches the fallback.
      when {
        min is Position.Absolute && max is Position.Absolute -> min.between(max)
        min is Position.Relative && max is Position.Relative -> min.between(max)
        // Positions of different kinds cannot be combined, so fall back to the origin
        else -> Position.Absolute(0f, 0f)
      }
    }
  }
}

/**
 * Arguments are passed by position in the Party constructor order, and delay is narrowed from Long
 * to Int.
 */
fun ConfettiConfig.toParticleConfig(colors: List<Color>, delay: Long): Party {
  return Party(
    angle,
    spread,
    speed,
    maxSpeed,
    damping,
    listOf(Size.MEDIUM, Size.SMALL),
    colors.map { it.toArgb() },
    listOf(Shape.Square, Shape.Rectangle(0.5f)),
    timeToLive,
    fadeOutEnabled,
    position.toSpawnPosition(),
    delay.toInt(),
    Rotation(),
    emitter.createEmitter(duration, amount)
  )
}
