/*
 * Defines the place detail screen's two actions as subtypes of Action: one carries a chosen
 * Location and the other carries an AddressSelectorLocation.
 */
package app.di.factories3

import app.address.AddressSelectorLocation
import androidx.compose.runtime.internal.StabilityInferred
import app.domain.geo.Location
import state.Action

@StabilityInferred(parameters = 1)
sealed class MyPlaceDetailAction : Action {

    @StabilityInferred(parameters = 0)
    class SelectLocationAction(val location: Location) : MyPlaceDetailAction()

    @StabilityInferred(parameters = 0)
    class SelectAddressSelectorAction(
        val addressSelectorLocation: AddressSelectorLocation
    ) : MyPlaceDetailAction()
}
