package com.alvotia.internal

internal class ResultDispatcher3(
    private val owner: LocationPoller,
    private val onSuccess: (PropertyBinding2<TokenPair>) -> Unit,
    private val onFailure: (Result<PropertyBinding2<TokenPair>>) -> Unit,
) : (Result<SensorReading?>) -> Unit {
    /**
     * Handling runs on owner.scheduler, not on the thread that delivered the result.
     */
    fun dispatch(result: Result<SensorReading?>) {
        owner.scheduler.execute {
            dispatchResult(result, owner, onSuccess, onFailure)
        }
    }

    override fun invoke(p1: Result<SensorReading?>) {
        dispatch(p1)
    }

    companion object {
        fun dispatchResult(
            result: Result<SensorReading?>,
            owner: LocationPoller,
            onSuccess: (PropertyBinding2<TokenPair>) -> Unit,
            onFailure: (Result<PropertyBinding2<TokenPair>>) -> Unit,
        ) {
            val error = result.exceptionOrNull()
            if (error == null) {
                val reading = result.getOrNull() as SensorReading?
                val primary = owner.primaryTimer
                // Results are handled only while the primary timer exists and has not fired; later
                // results are dropped.
                if (primary != null && !primary.hasRun.get()) {
                    // Any accepted reading stops the secondary timer before branching.
                    owner.secondaryTimer?.cancel()
                    // A null reading, a mocked reading or an inactive owner each stop the primary
                    // timer and end through onFailure, wrapped as success.
                    if (reading == null) {
                        owner.primaryTimer?.cancel()
                        onFailure.invoke(Result.success(owner.buildResult()))
                    } else if (reading.mocked) {
                        owner.primaryTimer?.cancel()
                        onFailure.invoke(Result.success(owner.buildResult(reading)))
                    } else if (!owner.active) {
                        owner.primaryTimer?.cancel()
                        onFailure.invoke(Result.success(owner.buildResult(reading)))
                    } else {
                        // On this path the primary timer keeps running, and lastResult is set
                        // before onSuccess runs.
                        owner.lastResult = reading
                        onSuccess.invoke(owner.buildResult(reading))
                        owner.sensorSource.read(
                            reading,
                            ResultCallback2(owner, onFailure),
                        )
                    }
                }
            } else {
                val primary = owner.primaryTimer
                // Errors pass the same gate, then stop both timers and reach onFailure as a
                // failure.
                if (primary != null && !primary.hasRun.get()) {
                    owner.primaryTimer?.cancel()
                    owner.secondaryTimer?.cancel()
                    onFailure.invoke(Result.failure(error))
                }
            }
        }
    }
}
