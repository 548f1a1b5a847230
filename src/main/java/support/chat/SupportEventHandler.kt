package support.chat

import wl0.b_2

/**
 * Defines how to track support chat events
 */
interface SupportEventHandler {

    /**
     * Returns the b_2 produced by tracking the given event.
     */
    fun handle(event: SupportEvent): b_2
}
