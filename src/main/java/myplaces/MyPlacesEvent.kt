/*
 * Sealed set of four singleton UiAction events: a favourite was added, deleted or updated, or no
 * location was found.
 */
package myplaces

import app.mvi.UiAction

sealed class MyPlacesEvent : UiAction {
  data object FavouriteAdded : MyPlacesEvent()
  data object FavouriteDeleted : MyPlacesEvent()
  data object FavouriteUpdated : MyPlacesEvent()
  data object NoLocationFound : MyPlacesEvent()
}
