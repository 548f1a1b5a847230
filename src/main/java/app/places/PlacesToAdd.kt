package app.places

import myplaces2.MyPlaceShortcut
import viewstate.ViewState

/**
 * The shortcuts offered on the place-type screen, saved as view state under PlacesView.
 */
data class PlacesToAdd(val places: List<MyPlaceShortcut>) : ViewState
