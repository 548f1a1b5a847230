/*
 * Forwards a fetched Flow to an optional FetchFlowListener through onFlowFetched, and does nothing
 * when the listener is null. The two companion counters are shared by all instances, and
 * counterMirror stays even on every path, so neither parity check throws when calls run one after
 * another.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.Flow
import kotlin.jvm.internal.Lambda

internal class FlowCallback(
    private val listener: IncodeWelcome.FetchFlowListener?
) : Lambda<Unit>(1), (Flow) -> Unit {

    override fun invoke(flow: Flow) {
        counter = (counterMirror + 29) % 128
        dispatchFlow(flow)
        counter = (counterMirror + 91) % 128
    }

    private fun dispatchFlow(flow: Flow) {
        var current = counter
        var next = (current + 1) % 128
        counterMirror = next
        val listener = this.listener
        if (listener != null) {
            current += 107
            counterMirror = current % 128
            // From counter 29, current becomes 136, which is even, so the listener is called once
            // and the method returns.
            if (current % 2 != 0) {
                listener.onFlowFetched(flow)
                throw ArithmeticException("/ by zero")
            }
            listener.onFlowFetched(flow)
            return
        }
        next += 125
        counter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        // Counters that only drive opaque branch checks.
        private var counter = 1
        private var counterMirror = 0
    }
}
