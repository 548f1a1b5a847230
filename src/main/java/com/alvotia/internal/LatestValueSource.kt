package com.alvotia.internal

import java.util.concurrent.atomic.AtomicReference

internal class LatestValueSource : Callbacks<SnapshotState> {
    override val name: String by lazy { LazyStringCatalog.latestValueSource.value }
    private val latestValue = AtomicReference<SnapshotState?>()

    override fun dispatch(check: GuardedCheckRunner, callback: RetryCallback) {
        val value = latestValue.get()
        if (value != null) callback.invoke(Result.success(ValueEntry(name, value)))
        else callback.invoke(Result.failure(DataException.NoNewDataException(name)))
        // Clearing after delivery means a snapshot is handed out at most once. Later calls report
        // NoNewDataException until the value is set again.
        latestValue.set(null)
    }
}
