package app.journey.creation

import app.alvalin.AlvaLinPresenter
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource

class JourneyReset(
    private val stateResource: AlvaLinPresenter,
    private val nordaVanUIResources: List<NordaVanUIResource>): JourneyResetter {
    override fun resetJourney(journeyId: String) {
        // Popups are hidden on every UI resource, whether or not the journey has state.
        nordaVanUIResources.forEach { clearUiResource(it) }

        // With no stored state for this journey, only the popups are reset.
        stateResource.getRhStateByJourney(journeyId)?.let {
            stateResource.updateRhState(it)
        }
    }

    fun clearUiResource(resource: NordaVanUIResource) {
        // copy keeps every other model field as it was.
        resource.journeyModel = resource.journeyModel.copy(popupDisplay = false)
    }
}
