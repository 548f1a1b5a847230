package confetti

import androidx.compose.ui.graphics.Color
import app.collections.immutable.f

/**
 * colors and delay are shared by every config when ConfettiView converts them.
 */
data class ConfettiState(
  val configs: f<ConfettiConfig>,
  val colors: f<Color>,
  val delay: Long
)
