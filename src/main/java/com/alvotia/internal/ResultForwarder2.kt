/*
 * Adapts a List<AccessPoint> result for a ListPoller. Invoke moves the work onto the poller's
 * scheduler, and deliver forwards the result only while the poller's pending timer exists and has
 * not yet run, cancelling that timer first. A success is rewrapped as FilterableItems carrying the
 * poller's unavailable message and a config flag.
 */
package com.alvotia.internal

class ResultForwarder2(
    private val target: ListPoller,
    private val callback: (Result<PropertyBinding2<List<AccessPoint>>>) -> Unit
) : (Result<PropertyBinding2<List<AccessPoint>>>) -> Unit {
    override fun invoke(result: Result<PropertyBinding2<List<AccessPoint>>>) {
        // The timer check and the callback run on target.scheduler, not on the calling thread.
        target.scheduler.execute { deliver(result, target, callback) }
    }

    companion object {
        private fun deliver(
            result: Result<PropertyBinding2<List<AccessPoint>>>,
            target: ListPoller,
            callback: (Result<PropertyBinding2<List<AccessPoint>>>) -> Unit
        ) {
            result.fold(
                onSuccess = {
                    val timer = target.pendingTimer
                    if (timer == null || timer.hasRun.get()) return@fold
                    target.pendingTimer?.cancel()
                    callback(Result.success(FilterableItems(ListPoller.unavailableMessage, it, target.configStore.getBoolean(ListPoller.lookupKey, true))))
                },
                onFailure = {
                    val timer = target.pendingTimer
                    if (timer == null || timer.hasRun.get()) return@fold
                    target.pendingTimer?.cancel()
                    callback(Result.failure(it))
                }
            )
        }
    }
}
