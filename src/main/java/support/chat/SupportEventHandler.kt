package support.chat

import io.reactivex.Completable as b_2

/**
 * Defines how to track support chat events
 */
interface SupportEventHandler {

    /**
     * Returns the b_2 produced by tracking the given event.
     */
    fun handle(event: SupportEvent): b_2
}
