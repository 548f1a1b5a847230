/*
 * Routes a NameWatchList against the owner's two queue keys. When the owner's state is enabled,
 * each key the list contains disables the matching event on the event bus and queues the list's
 * onMissing handler for later. When the state is disabled, onMissing is called at once with each
 * contained key.
 */
package com.alvotia.internal

internal class ListenerRegistrar(
    private val owner: EventQueueManager
) : (NameWatchList) -> Unit {
    override fun invoke(it: NameWatchList) {
        if (owner.state.isEnabled) {
            if (it.contains(EventQueueManager.PRIMARY_QUEUE_KEY)) {
                owner.eventBus.setEnabled(SignalEvent(SignalKind.Display.code), false)
                owner.queues[EventQueueManager.PRIMARY_QUEUE_KEY]?.add(it.onMissing)
            }
            if (it.contains(EventQueueManager.SECONDARY_QUEUE_KEY)) {
                owner.eventBus.setEnabled(SignalEvent(SignalKind.Camera.code), false)
                owner.queues[EventQueueManager.SECONDARY_QUEUE_KEY]?.add(it.onMissing)
            }
        } else {
            if (it.contains(EventQueueManager.PRIMARY_QUEUE_KEY)) {
                it.onMissing(EventQueueManager.PRIMARY_QUEUE_KEY)
            }
            if (it.contains(EventQueueManager.SECONDARY_QUEUE_KEY)) {
                it.onMissing(EventQueueManager.SECONDARY_QUEUE_KEY)
            }
        }
    }
}
