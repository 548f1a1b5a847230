/*
 * Routes address selector results into the saved-place flow and opens the map picker. Both return
 * methods build an add-mode PlaceConfiguration through buildLocationRequest. They then send it
 * either to the fragment navigator's place-type step or straight to its add-place step. The map
 * path first saves the address kind and start point as the map view's state through the sink, then
 * launches the map activity via the activity navigator.
 */
package app.location.picker

import addressselector.AddressSelectorRouter
import app.address.AddressSelectorLocation
import app.domain.geo.Location
import app.myplaces.flow.PlaceFlowNavigation
import app.myplaces.model.MyPlaceDetailMode
import app.myplaces.model.PlaceConfiguration
import app.myplaces.model.PlaceType
import app.velsaLin.ChooseLocationFromMapView
import app.velsaLin.ChooseLocationFromMapViewState
import app.presentation.navigation.Navigator2
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.suggestion.SuggestedLocation
import com.cydaza.rider.presentation.suggestions.map.ChooseLocationFromMapActivity
import location.address.AddressKind
import location.address.isSavedPlace
import viewstate.ViewStateSink

class LocationSelectorNavigator(
    private val activityNavigator: Navigator2,
    val viewStateSaver: ViewStateSink,
    private val fragmentNavigator: PlaceFlowNavigation
) : AddressSelectorRouter {

    override fun getNavigator(): Navigator2 {
        return activityNavigator
    }

    override fun returnLocation(result: AddressSelectorLocation, locationScreenConfig: AddressKind?) {
       val placeType =  buildLocationRequest(result,locationScreenConfig)
        // Only the Favorite kind shows the place-type step; any other kind, or null, goes directly
        // to adding the place.
        if (locationScreenConfig == AddressKind.Favorite) {
            fragmentNavigator.goToPlaceType(placeType)
        } else {
            fragmentNavigator.goToAddPlace(placeType)
        }
    }

    override fun returnLocationWithNamePrompt(
        addressSelectorLocation: AddressSelectorLocation,
        locationScreenConfig: AddressKind?,
        shouldAskAboutName: Boolean?
    )  {
        val placeType =  buildLocationRequest(addressSelectorLocation,locationScreenConfig)

        // The name prompt is skipped only when explicitly told not to ask
        if (shouldAskAboutName != false) {
            // Reached for both true and null.
            fragmentNavigator.goToPlaceType(placeType)
        } else {
            fragmentNavigator.goToAddPlace(placeType)
        }
    }

    override fun updateLocationOnMap(locationScreenConfig: AddressKind, locationOnMap: Point?) {
        // The state is keyed by the map view class and written before navigateTo is called.
        viewStateSaver.saveViewState(
            ChooseLocationFromMapView::class,
            ChooseLocationFromMapViewState(
                locationScreenConfig = locationScreenConfig,
                locationOnMap = locationOnMap
            )
        )
        getNavigator().navigateTo(ChooseLocationFromMapActivity::class.java)
    }


     /**
      * Combines the map location with the autocomplete suggestion's identifier; either can be
      * null, and the mode is always Add.
      */
     fun buildLocationRequest(addressSelectorLocation:AddressSelectorLocation, locationScreenConfig:AddressKind? ): PlaceConfiguration {
        val locationFromMap : Location? = addressSelectorLocation.locationFromMap
        val locationFromAutocomplete: SuggestedLocation? = addressSelectorLocation.locationFromAutocomplete
         // Null when no autocomplete suggestion was chosen.
         var locationIdentifier = locationFromAutocomplete?.locationIdentifier
         // Anything that is not a saved place kind falls back to a favorite
         val placeType  = if (locationScreenConfig == null) PlaceType.Favorite else
         {
             if( locationScreenConfig.isSavedPlace())
                 // A saved-place kind with no PlaceType mapping still falls back to Favorite.
                 PlaceType.asPlaceType(locationScreenConfig)?:PlaceType.Favorite
             else{
                 PlaceType.Favorite
             }
         }
        return PlaceConfiguration(
            locationFromMap,  locationIdentifier, placeType = placeType, mode = MyPlaceDetailMode.Add
        )
    }

    /**
     * Explicitly delegates to the default finish declared on AddressSelectorRouter.
     */
    override fun finish() {
        super<AddressSelectorRouter>.finish()
    }



}
