/*
 * Place screen state; defaults give a null configuration and duplicateFlag false.
 */
package app.savedplace

import placeconfig.PlaceConfiguration
import viewstate.ViewState

data class AddOrUpdatePlaceViewState(
    val placeConfiguration: PlaceConfiguration? = null,
    val locationId: String? = null,
    val duplicateFlag: Boolean = false
) : ViewState
