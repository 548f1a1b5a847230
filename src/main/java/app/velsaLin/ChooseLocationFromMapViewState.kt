/*
 * Carries the address kind and an optional starting map point into the map location picker.
 */
package app.velsaLin

import com.cydaza.rider.domain.deviceposition.model.Point
import location.address.AddressKind
import viewstate.ViewState

data class ChooseLocationFromMapViewState(
    val locationScreenConfig: AddressKind,
    val locationOnMap: Point? = null
) : ViewState
