/*
 * Pairs a quick reply's id with the text shown for it.
 */
package quickreply

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class QuickReplyOption(
  val id: String,
  val text: String,
)
