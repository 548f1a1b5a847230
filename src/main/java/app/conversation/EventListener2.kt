package app.conversation

import androidx.annotation.MainThread

/**
 * Listener used to publish all the events that occur
 */
interface EventListener2 {

    /**
     * Raised when an event is received
     */
    @MainThread
    fun onEvent(event: ConversationEvent2)
}
