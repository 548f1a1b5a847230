/*
 * Receives a result and moves onto the owner's timer executor. There it cancels the owner's
 * pending task and passes the result on, but only if that task exists and has not yet run. A
 * success is wrapped in an IdTimestampAttribute named by the owner.
 */
package com.alvotia.internal

internal class ResultDispatcher(private val owner: PollingTask, private val callback: (Result<PropertyBinding2<IdTimestamp>>) -> Unit) : (Result<IdTimestamp>) -> Unit {

    override fun invoke(result: Result<IdTimestamp>) {
        dispatch(result)
    }

    private fun dispatch(result: Result<IdTimestamp>) {
        val outer = owner
        outer.timer.execute {
            deliver(result, outer, callback)
        }
    }

    companion object {

        private fun deliver(
            result: Result<IdTimestamp>,
            outer: PollingTask,
            callback: (Result<PropertyBinding2<IdTimestamp>>) -> Unit
        ) {
            result.onSuccess { payload: IdTimestamp ->
                val task = outer.pendingTask
                // If the pending task is null or has already run, the result is dropped without
                // notice. A result that arrives after the task has run never reaches the callback.
                if (task != null && !task.hasRun.get()) {
                    outer.pendingTask?.cancel()
                    callback(Result.success(IdTimestampAttribute(outer.attributeName(), payload)))
                }
            }
            result.onFailure { error: Throwable ->
                val task = outer.pendingTask
                if (task != null && !task.hasRun.get()) {
                    outer.pendingTask?.cancel()
                    callback(Result.failure(error))
                }
            }
        }
    }
}
