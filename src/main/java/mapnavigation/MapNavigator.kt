package mapnavigation

import app.address.AddressSelectorLocation
import app.velsaLin.ChooseLocationFromMapViewState
import location.address.AddressKind

/**
 * Where the map picker goes: back to the search screen with the picked location, to editing a
 * saved place found at that point, or to the text search.
 */
interface MapNavigator {

    fun navigateWithSelection(location: AddressSelectorLocation)

    fun navigateToEditLocation(kind: AddressKind, location: AddressSelectorLocation)

    fun navigateToSearch(screenConfig: AddressKind, initialText: String)

    // Keeps the picker's own state so the screen can be rebuilt.
    fun navigateToState(viewState: ChooseLocationFromMapViewState)

    fun goBack()
}
