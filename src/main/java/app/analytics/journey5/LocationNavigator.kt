/*
 * Opens screens through the injected Navigator and, through AddOrUpdatePlaceFlow, the
 * favourite-place flow, which uses the navigator and view-state sink exposed here as overrides.
 * Picking a suggestion is asynchronous: the picker intent goes through resultLauncher, and
 * LocationResultParser turns its outcome into a LocationResult or null for onResult.
 */
package app.analytics.journey5

import app.location.di.LocationResult
import app.myplaces.configuration.PlaceConfiguration
import app.myplaces.flow.AddOrUpdatePlaceFlow
import app.presentation.navigation.Navigator
import app.state2.StateReader
import com.cydaza.rider.presentation.ralnorio.RalnoRioDetailsActivity
import com.cydaza.rider.presentation.location.LocationPickerActivity
import viewstate.ViewStateSink

open class LocationNavigator(
    override val activityNavigator: Navigator,
    override val viewStateSaver: ViewStateSink,
    private val resultLauncher: IntentResultLauncher,
    private val resultStateLoader: StateReader,
) : AddOrUpdatePlaceFlow {
    fun goToRalnoRioDetails() {
        activityNavigator.navigateTo(RalnoRioDetailsActivity::class.java)
    }

    fun goToPickSuggestion(
        screenConfigIdentifier: String,
        initialText: String = "",
        fromMap: Boolean = false,
        onResult: (LocationResult?) -> Unit,
    ) {
        val locationPickerBundle = LocationPickerActivity.buildArguments(
            screenConfigIdentifier = screenConfigIdentifier,
            text = initialText,
            fromMap = fromMap,
        )
        val intent = activityNavigator.createIntent(LocationPickerActivity::class.java, locationPickerBundle)
        // resultLauncher must already have received its owner's onCreate. A new parser is built
        // for each call around the shared StateReader.
        resultLauncher.launch(intent, LocationResultParser(resultStateLoader), onResult)
    }

    fun goToPlaceConfiguration(placeConfiguration: PlaceConfiguration) {
        goToFavoriteFlow(placeConfiguration = placeConfiguration)
    }
}
