/*
 * Gives out one stored LocationStatePair at most once: dispatch reports it, or a
 * NoNewDataException when the slot is empty.
 */
package com.alvotia.internal

import java.util.concurrent.atomic.AtomicReference

class CachedResultHandler : Callbacks<LocationStatePair> {
    internal val stateRef = AtomicReference<LocationStatePair>()

    override val name: String by lazy { LazyStringCatalog.cachedResultName.value }

    override fun dispatch(service: GuardedCheckRunner, callback: RetryCallback) {
        val s2s = stateRef.get()
        when (s2s) {
            null -> callback(Result.failure(DataException.NoNewDataException(name)))
            else -> callback(Result.success(KeyedValue(name, s2s)))
        }
        // The slot is cleared after the callback, so a second dispatch with no new value set
        // reports no new data.
        stateRef.set(null)
    }
}
