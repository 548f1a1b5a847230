/*
 * Implements the checkout actions by swapping in a new journey model on the UI resource each time,
 * rather than editing the current model in place.
 */
package journey.creation

import app.alvalin.TripUiState
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource
import java.util.Date
import java.util.HashMap

class CheckoutActionsImpl(
    private val uiResource: NordaVanUIResource,
) : CheckoutActions {

    override fun notifyNewJourneyPressed(userPressedOnNewJourney: Boolean) {
        uiResource.reset(userPressedOnNewJourney)
    }

    override fun resetToDefault() {
        // The default model maps only the home state to a destination selector that starts with
        // its default map interaction.
        val journeyModel = NordaVanUI(
            builderScreenStates = hashMapOf(
                TripUiState.HomeState to CheckoutState.DestinationSelector(),
            )
        )
        uiResource.journeyModel = journeyModel
    }

    override fun removeState(state: TripUiState) {
        val journeyModel = uiResource.journeyModel
        // Removes from a copy of the map so the current model's map is left unchanged; removing an
        // absent state still stores a fresh copy with a new updatedAt.
        val builderScreenStates = HashMap(journeyModel.builderScreenStates).apply { remove(state) }
        val update = journeyModel.copy(builderScreenStates = builderScreenStates, updatedAt = Date())
        uiResource.journeyModel = update
    }
}
