package com.telrofen.welcome_sdk.commons.statsig

import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds whether the Statsig SDK has finished initializing (StatsigInitCoroutine publishes it) and
 * lets the flow wait for that before it reads feature gates.
 */
internal object StatsigManager {

    @JvmField
    val _statsigInitialized: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val statsigInitialized: StateFlow<Boolean>
        get() = _statsigInitialized

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Completes once Statsig is initialized, or when the wait in [awaitStatsigInitResult] times out
     * (the flow then goes on without the gates).
     */
    @JvmStatic
    fun awaitStatsigInit(): Completable = Completable.create { emitter ->
        scope.launch(block = awaitStatsigInitResult(emitter))
    }
}
