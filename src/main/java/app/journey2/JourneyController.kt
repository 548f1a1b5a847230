package app.journey2

import app.asset2.BookAnAssetRequest
import app.journey.state.ASState
import app.trip.TripAction
import io.reactivex.Single

/**
 * Sends asset-sharing journey actions to the server; each answers with the journey's new state.
 */
interface JourneyController {
    fun startBooking(bookRequest: BookAnAssetRequest): Single<ASState>

    fun performAction(journeyId: String, action: TripAction): Single<ASState>

    fun performActionWithAck(journeyId: String, action: TripAction, dismissableAckKey: String): Single<ASState>
}
