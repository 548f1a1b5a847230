package app.journey2

import app.journey.state.ASState
import io.reactivex.Single

/**
 * Reads asset-sharing journeys from the server: the active ones and one by id.
 */
interface JourneyRepository {
    fun listJourneys(): Single<Collection<ASState>>

    fun getState(journeyId: String): Single<ASState>
}
