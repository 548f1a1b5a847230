/*
 * Wraps a Boolean flow so that each collection runs the upstream flow again and passes every value
 * through StatsigFlowFilterCollector, which forwards only true values to the caller's collector.
 */
package com.telrofen.welcome_sdk.commons.statsig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatsigFlowFilter(private var upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(StatsigFlowFilterCollector(collector = collector))
        val check = collectCounter + 113
        collectState = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var collectCounter = 1
        private var collectState = 0
    }
}
