package confetti

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import java.util.concurrent.TimeUnit

@Composable
fun ConfettiView(
  modifier: Modifier = Modifier,
  state: ConfettiState = rememberConfettiState(),
) {
  // This conversion runs again on every recomposition; only the state itself is remembered.
  val configs = state.configs.map { config ->
    config.toParticleConfig(state.colors, state.delay)
  }
  as0.b_2.a(modifier, configs)
}

@Composable
fun rememberConfettiState(
  configs: app.collections.immutable.f<ConfettiConfig> = ConfettiDefaults.createConfigs(),
  colors: app.collections.immutable.f<Color> = ConfettiDefaults.colors,
  delay: Long = 0L,
) : ConfettiState {
  // remember has no keys, so later changes to configs, colors or delay are ignored until this
  // leaves composition.
  return remember { ConfettiState(app.collections.immutable.a_2.i(configs), colors, delay) }
}

/**
 * duration is read as milliseconds; PerSecond and Max pass amount to different calls on the same
 * timer.
 */
fun ConfettiConfig.Emitter.createEmitter(duration: Long, amount: Int): cs0.d_2 {
  return when (this) {
    ConfettiConfig.Emitter.PerSecond -> cs0.c_2(duration, TimeUnit.MILLISECONDS).d(amount)
    ConfettiConfig.Emitter.Max -> cs0.c_2(duration, TimeUnit.MILLISECONDS).c(amount)
  }
}

fun ConfettiConfig.Position.toSpawnPosition(): bs0.e_2 {
  return when (this) {
    is ConfettiConfig.Position.Relative -> bs0.e_2.c_2(x, y)
    is ConfettiConfig.Position.Absolute -> bs0.e_2.a_2(x, y)
    is ConfettiConfig.Position.Between -> {
      val min = this.min.toSpawnPosition()
      val max = this.max.toSpawnPosition()
      when {
        min is bs0.e_2.a_2 && max is bs0.e_2.a_2 -> min.a(max)
        min is bs0.e_2.c_2 && max is bs0.e_2.c_2 -> min.a(max)
        // Positions of different kinds cannot be combined, so fall back to the origin
        else -> bs0.e_2.a_2(0f, 0f)
      }
    }
  }
}

/**
 * delay is narrowed with toInt, so only values up to Int.MAX_VALUE milliseconds pass through
 * unchanged.
 */
fun ConfettiConfig.toParticleConfig(colors: List<Color>, delay: Long): bs0.b_2 {
  return bs0.b_2(
    angle,
    spread,
    speed,
    maxSpeed,
    damping,
    listOf(ds0.f.d.b(), ds0.f.d.a()),
    colors.map { it.toArgb() },
    listOf(ds0.e_2.d_2.a, ds0.e_2.c_2(0.5f)),
    timeToLive,
    fadeOutEnabled,
    position.toSpawnPosition(),
    delay.toInt(),
    bs0.f(),
    emitter.createEmitter(duration, amount)
  )
}
