/*
 * Contract for sending one TripAction to a journey.
 */
package journey.control

import app.trip.TripAction
import io.reactivex.Completable

interface JourneyActionDispatcher {
    fun dispatch(journeyId: String, action: TripAction): Completable
}
