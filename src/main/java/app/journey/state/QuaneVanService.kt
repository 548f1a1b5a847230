/*
 * Defines the journey contract: transitions and journeyStates stream changes, activeJourney reads
 * the stored journey, and the action methods return Completables reporting each request's outcome.
 */
package app.journey.state

import app.asset2.BookAnAssetRequest
import app.journey3.AppStateChange
import app.trip.TripAction
import io.reactivex.Completable
import io.reactivex.Observable

interface QuaneVanService {

    val transitions: Observable<AppStateChange>
    val journeyStates: Observable<ASState>
    val activeJourney: ASState?
    fun dispose()
    fun restoreActiveJourney()
    fun performAction(journeyId: String, action: TripAction): Completable
    fun performDismissableAction(journeyId: String, action: TripAction, dismissableAckKey: String): Completable
    fun bookJourney(bookRequest: BookAnAssetRequest): Completable
}
