/*
 * Describes one prompt button: its label, its style, and an optional URL or identifier.
 */
package app.userprompt

import app.imageloader.TextWrapper

data class UserPromptViewActionConfiguration(
  val actionUrl: String? = null,
  val actionId: String? = null,
  val message: TextWrapper,
  val style: ActionStyle
)
