/*
 * Singleton step that ignores the flag map it receives and returns
 * StatsigManager.awaitStatsigInit's completable, so a chain can wait for that initialization.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.statsig.StatsigManager
import io.reactivex.CompletableSource as f

internal object StatsigInitStep : (Map<String, Boolean>) -> f {
    override fun invoke(map: Map<String, Boolean>): f {
        return awaitInit(map)
    }

    private fun awaitInit(map: Map<String, Boolean>): f {
        return StatsigManager.awaitStatsigInit()
    }
}
