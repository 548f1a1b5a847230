/*
 * Data for a user prompt view: an optional image, title and message, the ordered action buttons,
 * and an optional callback given the tapped action.
 */
package app.userprompt

import app.imageloader.ImageSource
import app.imageloader.TextWrapper

data class UserPromptViewConfiguration(
  val image: ImageSource?,
  val title: TextWrapper?,
  val message: TextWrapper?,
  val actions: List<UserPromptViewActionConfiguration>,
  val onActionTapped: ((UserPromptViewActionConfiguration) -> Unit)?
)
