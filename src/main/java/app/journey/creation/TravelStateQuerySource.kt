/*
 * Declares a stream of CheckoutEvent values.
 */
package app.journey.creation

import app.journey.events.CheckoutEvent
import io.reactivex.Observable

interface TravelStateQuerySource {
    fun execute(): Observable<CheckoutEvent>
}
