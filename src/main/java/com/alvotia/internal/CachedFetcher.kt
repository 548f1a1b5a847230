package com.alvotia.internal

import kotlin.jvm.internal.Ref

/**
 * The started flag is set on the first accepted scan and is never cleared here. Every later scan
 * on the same instance is rejected as busy.
 */
internal class CachedFetcher<T>(inner: Factories<T>, factory: RequestFactory, private val required: Boolean) : ScanController {
    val source: CachedTaskRunner<T> = factory.createTask(inner.getTransport().name, inner.getComparator(), inner.getSerializer())
    val sourceOwner: Callbacks<T> = inner.getTransport()
    /**
     * This is captured once at construction and not re-read.
     */
    private val fresh: Boolean = source.isBlocked()
    var started: Boolean = false

    override fun isReady(): Boolean = started
    override fun isActive(): Boolean = fresh
    override fun isEnabled(): Boolean = required

    override fun scan(executor: TaskExecutor, onValue: (Result<ResultData>) -> Unit, onResult: (Result<ResultData>) -> Unit, list: ArrayList<SignalKind>) {
        // The checks run in order: busy, then not allowed, then no new data. A rejection is posted
        // to onResult through the executor, and onValue is not called.
        if (rejectIfRunning(executor, onResult) || rejectIfNotAllowed(executor, onResult) || rejectIfNoNewData(executor, onResult, list)) return
        // The flag is set before dispatch, so a reentrant scan is rejected. Both callbacks share
        // the same ref.
        started = true; val ref = Ref.ObjectRef<ResultData?>()
        @Suppress("UNCHECKED_CAST") val self = this as CachedFetcher<Any?>
        sourceOwner.dispatch(GuardedCheckRunner(executor, self, list, ref) { onValue(Result.success(it)) }, RetryCallback(executor, self, list, ref, onResult))
    }

    private fun rejectIfNotAllowed(executor: TaskExecutor, function: (Result<ResultData>) -> Unit): Boolean {
        if (!source.isAllowed()) { executor.execute { reportCollectionDisabled(function, this) }; return true }
        return false
    }

    private fun rejectIfRunning(executor: TaskExecutor, function: (Result<ResultData>) -> Unit): Boolean {
        if (started) { executor.execute { reportProducerBusy(function, this) }; return true }
        return false
    }

    private fun rejectIfNoNewData(executor: TaskExecutor, function: (Result<ResultData>) -> Unit, list: ArrayList<SignalKind>): Boolean {
        val task = source
        if (task.isAllowed()) {
            // When enabled or due for refresh, the requested kinds are not checked.
            if (task.isEnabled() || task.isDueForRefresh()) return false
            // An empty list falls through to the no-new-data report.
            if (list == null || list.isNotEmpty()) {
                // Collection goes on as soon as one requested kind is among the configured ones.
                for (kind in list!!) {
                    val names = task.store.getFlag(task.key)?.tags
                    val allowed = (if (names != null) {
                        // If any configured name fails to parse, the whole list is dropped.
                        // Missing or unparsable names fall back to Default only.
                        try { names.map { SignalKind.TagParser.fromTag(it) } } catch (e: Throwable) { null }
                    } else null) ?: listOf(SignalKind.Camera)
                    if (allowed.contains(kind)) return false
                }
            }
        }
        executor.execute { reportNoNewData(function, this) }; return true
    }

    companion object {
        private fun reportCollectionDisabled(function: (Result<ResultData>) -> Unit, fetcher: CachedFetcher<*>) { function.invoke(Result.failure(DataException.CollectionDisabledException(fetcher.sourceOwner.name))) }
        private fun reportNoNewData(function: (Result<ResultData>) -> Unit, fetcher: CachedFetcher<*>) { function.invoke(Result.failure(DataException.NoNewDataException(fetcher.sourceOwner.name))) }
        private fun reportProducerBusy(function: (Result<ResultData>) -> Unit, fetcher: CachedFetcher<*>) { function.invoke(Result.failure(DataException.ProducerBusyException(fetcher.sourceOwner.name))) }
    }
}
