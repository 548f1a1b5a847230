/*
 * Suspending function object that passes each CreateJourneyViewEvent to the held view model's
 * handleCreateJourneyEvent.
 */
package checkout2

import checkout.events.CreateJourneyViewEvent

internal class CreateJourneyEventReference(
    private val receiver: NordaVanViewModel
) : suspend (CreateJourneyViewEvent) -> Unit {
    override suspend fun invoke(p1: CreateJourneyViewEvent) {
        receiver.handleCreateJourneyEvent(p1)
    }
}
