package app.myplaces.placename

import placeconfig.PlaceConfiguration
import viewstate.ViewState

/**
 * The place being named, saved as view state under PlaceNameView.
 */
data class PlaceNameViewState(val placeConfiguration: PlaceConfiguration) : ViewState
