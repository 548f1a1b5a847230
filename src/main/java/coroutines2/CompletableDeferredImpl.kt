/*
 * Deferred result completed by hand. The constructor links it to an optional parent Job. complete
 * and completeExceptionally both return tryComplete's Boolean, with a failure wrapped in
 * CompletedExceptionally. await, getCompleted and onAwait cast the stored state back to T.
 */
package coroutines2

import selects.SelectClause1

internal class CompletableDeferredImpl<T>(parent: Job?) : NextLevelEntryPoint(active = true), CompanyActivityModule<T> {
    init {
        initParent(parent)
    }

    override fun getOnCancelComplete(): Boolean = true
    override suspend fun await(): T = awaitInternal() as T
    @Suppress("UNCHECKED_CAST")
    override fun getCompleted(): T = completedInternal() as T
    override val onAwait: SelectClause1<T>
        @Suppress("UNCHECKED_CAST")
        get() = onAwaitInternal() as SelectClause1<T>

    override fun completeExceptionally(exception: Throwable): Boolean = tryComplete(CompletedExceptionally(exception))
    override fun complete(value: T): Boolean = tryComplete(value)
}
