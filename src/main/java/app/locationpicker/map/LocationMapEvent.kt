/*
 * Event that hands the confirmed picker location to the screen.
 */
package app.locationpicker.map

import app.mvi.UiAction
import app.domain.geo.Location2

sealed class LocationMapEvent : UiAction {
    data class LocationSelected(val location: Location2) : LocationMapEvent()
}
