/*
 * Declares a query that emits the current journey id as an Observable.
 */
package app.journey.creation

import io.reactivex.Observable

interface CurrentJourneyIdQuerySource {
    fun execute(): Observable<String>
}
