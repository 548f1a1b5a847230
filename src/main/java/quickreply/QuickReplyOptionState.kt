/*
 * Holds one option's id and text plus its color ints, with empty-text and zero-color defaults.
 */
package quickreply

import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class QuickReplyOptionState(
  val id: String = "",
  val text: String = "",
  @ColorInt val color: Int = 0,
  @ColorInt val backgroundColor: Int = 0,
)
