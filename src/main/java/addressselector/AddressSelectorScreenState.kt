/*
 * Carries a selected location as an Action2. WithScreenConfig adds the AddressKind it belongs to,
 * while LocationOnly has none, so consumers branch on the subtype to learn whether a config
 * exists.
 */
package addressselector

import app.address.AddressSelectorLocation
import app.state2.Action2
import location.address.AddressKind

sealed class AddressSelectorScreenState(
    val addressSelectorLocation: AddressSelectorLocation
) : Action2 {

    class WithScreenConfig(
        addressSelectorLocation: AddressSelectorLocation,
        val screenConfig: AddressKind
    ) : AddressSelectorScreenState(addressSelectorLocation)

    class LocationOnly(addressSelectorLocation: AddressSelectorLocation) : AddressSelectorScreenState(addressSelectorLocation)
}
