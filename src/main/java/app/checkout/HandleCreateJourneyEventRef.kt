/*
 * Calling an instance passes the event to handleCreateJourneyEvent on the held view model.
 */
package app.checkout

import checkout.events.CreateJourneyViewEvent
import checkout2.NordaVanViewModel as CheckoutViewModel

internal class HandleCreateJourneyEventRef(private val receiver: CheckoutViewModel) {
    /**
     * Declared suspend, so it can only be invoked from a coroutine or another suspend function.
     */
    suspend operator fun invoke(event: CreateJourneyViewEvent) = receiver.handleCreateJourneyEvent(event)
}
