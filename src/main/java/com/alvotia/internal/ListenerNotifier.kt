package com.alvotia.internal

internal class ListenerNotifier(
    private val owner: EventQueueManager,
) : (TrackingEvent) -> Unit {
    override fun invoke(p1: TrackingEvent) {
        if (owner.state.isEnabled()) {
            owner.queues.forEach { (key, listeners) ->
                listeners.forEach { it(key) }
            }
            // Queues are cleared only after every queue was notified; while disabled, queues are
            // left untouched.
            owner.queues.forEach { (_, listeners) -> listeners.clear() }
        }
    }
}
