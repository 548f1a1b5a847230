package com.alvotia.internal

import collections.CollectionAppenders

internal object TaskQueueRunner : (String) -> Unit {
    fun schedule(eventType: String) {
        // The flush runs later on the scheduler's dispatcher, not on the caller's thread.
        EventScheduler.dispatcher.post { flushPending(eventType) }
    }

    override fun invoke(email: String) = schedule(email)

    /** Remove os eventos com a chave dada; sem eventos restantes, executa e descarta os callbacks pendentes. */
    fun flushPending(email: String) {
        CollectionAppenders.removeAll(EventScheduler.completedEvents) { it.key == email }
        if (EventScheduler.completedEvents.isNotEmpty()) return
        // An exception from one callback is swallowed so the rest still run.
        EventScheduler.pendingCallbacks.forEach { callback ->
            try {
                callback()
            } catch (e: Exception) {
            }
        }
        // Cleared after the loop, so each callback runs once per drain.
        EventScheduler.pendingCallbacks.clear()
    }
}
