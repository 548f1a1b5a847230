package com.alvotia.internal

import java.util.concurrent.atomic.AtomicReference

internal class PendingResultProvider : Callbacks<PairValue> {
    override val name: String by lazy { LazyStringCatalog.pendingName }

    val pending = AtomicReference<PairValue?>()

    /**
     * Reports the pending value if set, otherwise a failure naming this task; the slot is cleared
     * afterwards.
     */
    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        val pendingValue = pending.get()
        if (pendingValue != null) {
            k(Result.success(SourceProperty(name, pendingValue)))
        } else {
            k(Result.failure(DataException.ErrorObtainingException(name)))
        }
        // O valor pendente é consumido uma única vez.
        pending.compareAndSet(pendingValue, null)
    }
}
