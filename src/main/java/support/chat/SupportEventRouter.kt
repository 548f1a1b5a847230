/*
 * Sends each support event to the tracker method that matches its subtype.
 */
package support.chat

import io.reactivex.Completable as b_2

class SupportEventRouter(private val resource: SupportEventTracker) : SupportEventHandler {

    /**
     * This when expression has no else branch, so adding a SupportEvent subtype stops it compiling
     * until that subtype is handled.
     */
    override fun handle(event: SupportEvent): b_2 = when (event) {
        is SupportEvent.ChatMessageSent -> resource.trackMessageSent(event)
        is SupportEvent.ChatPhoneTap -> resource.trackPhoneTap(event)
    }
}
