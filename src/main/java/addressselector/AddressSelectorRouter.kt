/*
 * Navigation contract for the address selector: implementations return a chosen location,
 * optionally prompting for a name, or update the map position. The default finish goes back
 * through the Navigator2 that getNavigator supplies.
 */
package addressselector

import app.address.AddressSelectorLocation
import app.presentation.navigation.Navigator2
import com.cydaza.rider.domain.deviceposition.model.Point
import location.address.AddressKind

interface AddressSelectorRouter {
    fun returnLocation(result: AddressSelectorLocation, locationScreenConfig: AddressKind?)

    fun returnLocationWithNamePrompt(
        addressSelectorLocation: AddressSelectorLocation,
        locationScreenConfig: AddressKind?,
        shouldAskAboutName: Boolean?
    )

    fun updateLocationOnMap(locationScreenConfig: AddressKind, locationOnMap: Point?)

    fun finish() {
        getNavigator().goBack()
    }

    fun getNavigator(): Navigator2
}
