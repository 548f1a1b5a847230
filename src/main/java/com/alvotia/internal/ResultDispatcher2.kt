/*
 * Hands a stored config pair to a callback as a success, or reports that there is no new data,
 * then clears the slot.
 */
package com.alvotia.internal

import java.util.concurrent.atomic.AtomicReference

class ResultDispatcher2 : Callbacks<ConfigPair> {
    override val name: String by lazy { LazyStringCatalog.name.value as String }
    private val pendingResult = AtomicReference<ConfigPair?>()

    override fun dispatch(
        ctx: GuardedCheckRunner,
        callback: RetryCallback
    ) {
        val result = pendingResult.get()
        // If a pair is present, the callback gets a success wrapping name and pair. Otherwise it
        // gets a NoNewDataException tagged with name.
        if (result != null) {
            callback(Result.success(DeviceInfoEntry(name, result)))
        } else {
            callback(Result.failure(DataException.NoNewDataException(name)))
        }
        // The slot is cleared after either outcome, so a stored pair is reported at most once.
        pendingResult.set(null)
    }
}
