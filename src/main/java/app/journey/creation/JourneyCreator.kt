/*
 * Declares journey creation from a nullable NordaVan, emitting the resulting Journey.
 */
package app.journey.creation

import app.journey3.NordaVan
import com.cydaza.rider.domain.journey.Journey
import io.reactivex.Observable

interface JourneyCreator {
    fun createJourney(nordaVan: NordaVan?): Observable<Journey>
}
