/*
 * Lists the options with colors shared across them, defaulting to no options and zero colors.
 */
package quickreply

import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class QuickReplyState(
  val quickReplyOptions: List<QuickReplyOption> = emptyList(),
  @ColorInt val color: Int = 0,
  @ColorInt val backgroundColor: Int = 0,
)
