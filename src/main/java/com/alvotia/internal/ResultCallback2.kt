package com.alvotia.internal

import kotlin.Result

// Delivers the poller's result on its scheduler, once, while its timer has not fired yet.
internal class ResultCallback2(
    private val request: LocationPoller,
    private val callback: (Result<PropertyBinding2<TokenPair>>) -> Unit,
) : (Result<DeviceProperties>) -> Unit {

    companion object {
        private fun deliver(
            data: Any?,
            poller: LocationPoller,
            callback: (Result<PropertyBinding2<TokenPair>>) -> Unit,
        ) {
            if (data is Throwable) {
                // Delivers only while the timer exists and has not run. With a null timer the
                // comparison is false and the result is dropped.
                if (poller.primaryTimer?.hasRun?.get() == false) {
                    poller.primaryTimer?.cancel()
                    // An error still produces a success, built by fallbackResult from lastResult.
                    callback(Result.success(poller.fallbackResult(poller.lastResult)))
                }
            } else {
                data as DeviceProperties
                if (poller.primaryTimer?.hasRun?.get() == false) {
                    poller.primaryTimer?.cancel()
                    val last = poller.lastResult
                    callback(
                        Result.success(
                            if (last != null) {
                                // Pairs the new properties with lastResult only when one exists;
                                // otherwise the holder carries null.
                                ResultHolder(LocationPoller.unavailableMessage, TokenPair(last, data))
                            } else ResultHolder(
                                LocationPoller.unavailableMessage,
                                null,
                            )
                        )
                    )
                }
            }
        }
    }

    private fun dispatch(data: Any?) {
        val request = request
        val scheduler = request.scheduler
        val callback = callback
        scheduler.submit { deliver(data, request, callback) }
    }

    override fun invoke(p1: Result<DeviceProperties>) {
        // Passes a failure's Throwable or a success's value, and deliver tells them apart by type.
        val data = p1.exceptionOrNull() ?: p1.getOrNull()
        dispatch(data)
    }
}
