/*
 * Adapts a Result to a RetryCallback. Each result is handed to the source's dispatcher, and
 * handleResult then runs there: success becomes a NamedValue, and failure passes through
 * unchanged.
 */
package com.alvotia.internal

class ResultCallback3(
    private val source: LazyIntegerSource,
    private val callback: RetryCallback
) : (Result<ResultKind?>) -> Unit {

    fun dispatchResult(result: Result<ResultKind?>) {
        source.dispatcher.execute { handleResult(result, callback, source) }
    }

    override fun invoke(result: Result<ResultKind?>) {
        dispatchResult(result)
    }

    private fun handleResult(result: Result<ResultKind?>, callback: RetryCallback, source: LazyIntegerSource) {
        val e = result.exceptionOrNull()
        if (e == null) {
            // A null ResultKind still counts as success, with a null value and an action that sets
            // retryCount to null.
            val resultKind = (result.getOrNull() as ResultKind?)
            val name = source.name()
            val value = resultKind?.value
            callback.invoke(Result.success(
                NamedValue(name, value, ActionWrapper<ConfigPayloadHolder> { holder: ConfigPayloadHolder -> holder.retryCount = resultKind?.value }))
            )
            return
        }
        callback.invoke(Result.failure(e))
    }
}
