/*
 * Holds the texts, image and optional id describing a failed state transition.
 */
package app.journey.state

data class ASTransitionError(
  val title: String,
  val subtitle: String,
  val image: String,
  val actionText: String,
  val id: String?
)
