package com.alvotia.internal

import kotlin.jvm.internal.Ref

/**
 * The started flag is set on the first accepted scan and is never cleared here. Every later scan
 * on the same instance is rejected as busy.
 */
internal class CachedFetcher<T>(inner: Factories<T>, factory: RequestFactory, private val required: Boolean) : ScanController {
    private val source: CachedTaskRunner<T> = factory.createTask(inner.getTransport().name2, inner.getComparator(), inner.getSerializer())
    private val sourceOwner: AsyncTask2<T> = inner.getTransport()
    /**
     * This is captured once at construction and not re-read.
     */
    private val fresh: Boolean = source.isBlocked()
    private var started: Boolean = false

    override fun isReady(): Boolean = started
    override fun isActive(): Boolean = fresh
    override fun isEnabled(): Boolean = required

    override fun scan(executor: TaskDispatcher, onValue: (Result<ResultData>) -> Unit, onResult: (Result<ResultData>) -> Unit, list: ArrayList<SignalKind>?) {
        // The checks run in order: busy, then not allowed, then no new data. A rejection is posted
        // to onResult through the executor, and onValue is not called.
        if (rejectIfRunning(executor, onResult) || rejectIfNotAllowed(executor, onResult) || rejectIfNoNewData(executor, onResult, list)) return
        // The flag is set before dispatch, so a reentrant scan is rejected. Both callbacks share
        // the same ref.
        started = true; val ref = Ref.ObjectRef<Any?>()
        sourceOwner.dispatch(GuardedCheckRunner(executor, this, list, ref, onValue), RetryCallback(executor, this, list, ref, onResult))
    }

    private fun rejectIfNotAllowed(executor: TaskDispatcher, function: (Result<ResultData>) -> Unit): Boolean {
        if (!source.isAllowed()) { executor.post { reportCollectionDisabled(function, this) }; return true }
        return false
    }

    private fun rejectIfRunning(executor: TaskDispatcher, function: (Result<ResultData>) -> Unit): Boolean {
        if (started) { executor.post { reportProducerBusy(function, this) }; return true }
        return false
    }

    private fun rejectIfNoNewData(executor: TaskDispatcher, function: (Result<ResultData>) -> Unit, list: ArrayList<SignalKind>?): Boolean {
        val task = source
        if (task.isAllowed()) {
            // When enabled or due for refresh, the requested kinds are not checked.
            if (task.isEnabled() || task.isDueForRefresh()) return false
            // An empty list falls through to the no-new-data report.
            if (list == null || list.isNotEmpty()) {
                // Collection goes on as soon as one requested kind is among the configured ones.
                for (kind in list!!) {
                    val names = task.configRegistry.configFor(task.name)?.signalNames
                    val allowed = (if (names != null) {
                        // If any configured name fails to parse, the whole list is dropped.
                        // Missing or unparsable names fall back to Default only.
                        try { names.map { SignalKind.fromString(it) } } catch (e: Throwable) { null }
                    } else null) ?: listOf(SignalKind.Default)
                    if (allowed.contains(kind)) return false
                }
            }
        }
        executor.post { reportNoNewData(function, this) }; return true
    }

    companion object {
        private fun reportCollectionDisabled(function: (Result<ResultData>) -> Unit, fetcher: CachedFetcher<*>) { function.invoke(Result.failure(ErrorTypes.CollectionDisabledException(fetcher.sourceOwner.name2))) }
        private fun reportNoNewData(function: (Result<ResultData>) -> Unit, fetcher: CachedFetcher<*>) { function.invoke(Result.failure(ErrorTypes.NoNewDataException(fetcher.sourceOwner.name2))) }
        private fun reportProducerBusy(function: (Result<ResultData>) -> Unit, fetcher: CachedFetcher<*>) { function.invoke(Result.failure(ErrorTypes.ProducerBusyException(fetcher.sourceOwner.name2))) }
    }
}
