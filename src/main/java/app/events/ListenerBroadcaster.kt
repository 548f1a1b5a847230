/*
 * Delivers conversation events to registered listeners, switching to the injected main dispatcher
 * so each onEvent call runs there. The concurrent queue lets listeners be added or removed from
 * other threads while a delivery is iterating.
 */
package app.events

import app.conversation.ConversationEvent2 as ConversationEvent
import app.conversation.EventListener2 as EventListener
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Singleton
class ListenerBroadcaster @Inject constructor(
    @Named("MAIN_DISPATCHER") val mainDispatcher: CoroutineDispatcher
) {

    private val listeners = ConcurrentLinkedQueue<EventListener>()

    fun addListener(listener: EventListener) {
        // Duplicate registrations are ignored, so a listener gets each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    suspend fun notifyListeners(event: ConversationEvent) = withContext(mainDispatcher) {
        listeners.forEach { it.onEvent(event) }
    }

    fun removeListener(listener: EventListener) {
        listeners.remove(listener)
    }
}
