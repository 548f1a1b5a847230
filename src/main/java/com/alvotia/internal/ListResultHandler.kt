package com.alvotia.internal

/** Wraps a result body so it runs on [request]'s executor before completion. */
internal class ListResultHandler(
    private val request: LazyListSource,
    private val callback: RetryCallback,
) : (Result<List<TimedKey>>) -> Unit {
    override fun invoke(result: Result<List<TimedKey>>) {
        // The callback runs on the request's executor, and label() is read there, not when the
        // result arrives.
        request.executor.execute {
            result.fold(
                onSuccess = { callback.invoke(Result.success(TimedKeyListSignal(request.label(), it))) },
                onFailure = { callback.invoke(Result.failure(it)) },
            )
        }
    }
}
