/*
 * Resets a journey's UI by removing PopupDisplay refinements from the model of each
 * NordaVanUIResource, then reapplies the presenter's stored RH state for that journey.
 */
package app.journey.creation

import app.alvalin.AlvaLinPresenter
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource
import com.cydaza.rider.domain.refinements.PopupDisplay

class JourneyReset(
    private val stateResource: AlvaLinPresenter,
    private val nordaVanUIResources: List<NordaVanUIResource>): JourneyResetter {
    override fun resetJourney(journeyId: String) {
        nordaVanUIResources.forEach { clearUiResource(it) }

        // The popup clearing above runs for every resource whatever the journey id; a journey with
        // no stored state is skipped here without error.
        stateResource.getRhStateByJourney(journeyId)?.let {
            stateResource.updateRhState(it)
        }
    }

    fun clearUiResource(resource: NordaVanUIResource) {
        // copy keeps every other model field as it was; the popup is the PopupDisplay refinement.
        resource.journeyModel = resource.journeyModel.copy(refinements = resource.journeyModel.refinements.filterNot { it is PopupDisplay })
    }
}
