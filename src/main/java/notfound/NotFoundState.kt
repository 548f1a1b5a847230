/*
 * Holds the prompt's description; null until the view model sets one.
 */
package notfound

import app.mvi.ViewEvent

data class NotFoundState(val description: CharSequence? = null) : ViewEvent {
  fun copyWith(description: CharSequence?): NotFoundState = NotFoundState(description)
}
