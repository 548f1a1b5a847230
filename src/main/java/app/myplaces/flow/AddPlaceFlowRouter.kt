/*
 * Routes the add-place flow between screens. It either builds a PlaceConfiguration and hands it to
 * the inherited goToFavoriteFlow, or stores a list of shortcuts and opens the place-type picker.
 * Each navigation method saves view state into the sink before calling the navigator, so that
 * order matters within every method.
 */
package app.myplaces.flow

import app.places.PlacesToAdd
import app.places.PlacesView
import app.presentation.navigation.Navigator2
import com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.SelectPlaceTypeActivity
import placeconfig.MyPlaceDetailMode
import placeconfig.PlaceConfiguration
import placeconfig.PlaceType
import location.address.AddressKind
import myplaces2.MyPlaceShortcut
import viewstate.ViewStateSink

class AddPlaceFlowRouter(
        override val activityNavigator: Navigator2,
        override val viewStateSaver: ViewStateSink
) : AddOrUpdatePlaceFlow {

    fun goBack() {
        activityNavigator.goBack()
    }

    /**
     * Maps the address kind to a place type and always opens in Add mode, leaving the duplicate
     * flag false.
     */
    fun goToAddFavorite(favoriteLocationConfig: AddressKind) {
        goToFavoriteFlow(
                PlaceConfiguration(
                        placeType = PlaceType.fromAddressKind(favoriteLocationConfig),
                        mode = MyPlaceDetailMode.Add
                )
        )
    }

    /**
     * Passes the configuration through unchanged, forwarding the caller's duplicate flag instead
     * of the default.
     */
    fun openPlaceConfiguration(placeConfiguration: PlaceConfiguration, duplicateAlertFlag: Boolean = false) {
        goToFavoriteFlow(placeConfiguration, duplicateAlertFlag)
    }

    /**
     * The shortcuts are stored under PlacesView before SelectPlaceTypeActivity is opened.
     */
    fun showPlacesToAdd(placesToAdd: List<MyPlaceShortcut>) {
        viewStateSaver.saveViewState(PlacesView::class, PlacesToAdd(placesToAdd))
        activityNavigator.navigateWithExtrasTo(SelectPlaceTypeActivity::class.java)
    }
}
