/*
 * Carries the driver name, photo and loading flag, defaulting to empty and false.
 */
package contact

import app.mvi.ViewEvent

data class ContactDriverViewState(
  val driverName: String = "",
  val driverPhoto: String = "",
  val loading: Boolean = false
) : ViewEvent
