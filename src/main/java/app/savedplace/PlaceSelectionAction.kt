/*
 * State actions for place selection: three carry the Location2 involved, while Cancelled is a
 * data-free singleton.
 */
package app.savedplace

import app.domain.geo.Location2
import app.state2.Action2

sealed class PlaceSelectionAction : Action2 {

    class LocationSelected(val location: Location2) : PlaceSelectionAction()
    object Cancelled : PlaceSelectionAction()
    class LocationConfirmed(val location: Location2) : PlaceSelectionAction()
    class LocationChanged(val location: Location2) : PlaceSelectionAction()

}
