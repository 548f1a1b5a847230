/*
 * Holds the immutable state that the location picker map screen renders, passed around as a
 * ViewEvent.
 */
package app.locationpicker.map

import app.map.overlay.MapPoint
import app.mvi.ViewEvent
import location.address.AddressKind as LocationEditType

/**
 * Only initialPoint has no default, so every state must supply one.
 */
data class LocationPickerMapState(
    val screenConfig: LocationEditType = LocationEditType.Intermediate,
    val initialPoint: MapPoint,
    val centerOn: MapPoint? = null,
    val text: String? = null,
    val isError: Boolean = false,
    val enabled: Boolean = false,
    val loading: Boolean = false,
    val isMyLocationEnabled: Boolean = false

) : ViewEvent
