/*
 * Reads one journey or all active journeys from the state API and converts them to ASState, using
 * the time from Clock2 at the moment of mapping.
 */
package app.mibenix.journey2

import app.injection.Clock2
import app.journey2.JourneyRepository
import com.cydaza.mibenix.data.state.ASStateApiDefinition
import app.journey.state.ASState
import app.journey.api.MovoJourneyApiModel
import com.cydaza.movo.data.state.MovoLegacyJourneyResponseApiModel
import io.reactivex.Single

class MibeNixStateRepository(
    private val api: ASStateApiDefinition,
    private val timeProvider: Clock2,
) : JourneyRepository {

    override fun listJourneys(): Single<Collection<ASState>> {
        return api
            .getActiveJourneys()
            .map { response ->
                response.journeys
                    .orEmpty()
                    .map { it.toDomain() }
            }
    }

    override fun getState(journeyId: String): Single<ASState> {
        return api
            .fetchJourney(journeyId)
            .map { response -> response.toDomain() }
    }

    /**
     * The clock is read once for each converted journey, so journeys in one list can carry
     * slightly different times.
     */
    private fun MovoJourneyApiModel.toDomain(): ASState {
        return toDomain(timeProvider.currentTimeMillis())
    }

    private fun MovoLegacyJourneyResponseApiModel.toDomain(): ASState {
        return (model.toDomain(timeProvider.currentTimeMillis()))
    }
}
