/*
 * Bundles the configs to render with the colors and start delay applied to each of them.
 */
package confetti

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

data class ConfettiState(
  val configs: ImmutableList<ConfettiConfig>,
  val colors: ImmutableList<Color>,
  val delay: Long
)
