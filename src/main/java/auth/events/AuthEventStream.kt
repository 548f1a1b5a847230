/*
 * Carries AuthEvents from posters to subscribers through one shared subject; a subscriber asks for
 * one AuthEventType or, with null, for all types.
 */
package auth.events

import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import app.util.isNull
import io.reactivex.Observable as r_2

class AuthEventStream {

    private val events: RxSubject<AuthEvent> = RxSubjectWrapper.create()

    companion object {
        // When filterFor.isNull() holds every event passes; otherwise only events whose type
        // equals filterFor pass.
        private fun matchesFilter(filterFor: AuthEventType?, event: AuthEvent) =
            filterFor.isNull() || event.type == filterFor
    }

    fun eventsOf(filterFor: AuthEventType?): r_2<AuthEvent> =
        events.asObservable()
            .filter { event -> matchesFilter(filterFor, event) }

    fun post(event: AuthEvent) {
        events.onNext(event)
    }
}
