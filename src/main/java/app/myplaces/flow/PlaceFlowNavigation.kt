/*
 * Declares the steps of the place detail flow: moving forward to the detail, search and place-type
 * screens, two ways to report a result, and going back. The defaults let callers omit the
 * duplicate flag and the search extras.
 */
package app.myplaces.flow

import app.di.factories3.MyPlaceDetailAction
import app.savedplace.PlaceSelectionAction
import com.cydaza.rider.domain.deviceposition.model.Point
import placeconfig.PlaceConfiguration

/**
 * Represents the navigation for the place detail flow.
 */
interface PlaceFlowNavigation {
    fun goToAddPlace(
        placeConfiguration: PlaceConfiguration,
        duplicateAlertFlag: Boolean = false
    )

    fun goToSearchPlace(
        placeConfiguration: PlaceConfiguration,
        initialSearch: String? = null,
        addressFieldFlag: Boolean = false,
        locationOnMap: Point? = null
    )

    fun handleAction(action: PlaceSelectionAction)

    fun handleResult(result: MyPlaceDetailAction)

    fun goToPlaceType(placeConfiguration: PlaceConfiguration)

    fun goBack()
}
