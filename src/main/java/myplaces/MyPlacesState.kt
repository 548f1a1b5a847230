/*
 * Holds the screen state together with the raw Location list as a ViewEvent; both start empty by
 * default.
 */
package myplaces

import app.domain.geo.Location
import app.mvi.ViewEvent

data class MyPlacesState(
  val myPlacesScreenState: MyPlacesScreenState = MyPlacesScreenState(),
  val locations: List<Location> = emptyList()
) : ViewEvent
