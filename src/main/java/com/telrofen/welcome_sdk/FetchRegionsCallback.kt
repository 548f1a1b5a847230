/*
 * Forwards a ResponseRegions to an optional FetchRegionsListener by passing its regions list to
 * onRegionsFetched. Two companion counters are shared by all instances and updated modulo 128 on
 * each call. Their parity selects the branch taken in both invoke and handleRegions.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions
import com.telrofen.welcome_sdk.listeners.FetchRegionsListener

internal class FetchRegionsCallback(
    private val listener: FetchRegionsListener?
) : Function1<ResponseRegions, Unit> {
    companion object {
        private var stateA = 1
        private var stateB = 0
    }
    private fun handleRegions(regions: ResponseRegions) {
        val callback = listener
        if (callback != null) {
            stateA = (stateB + 41) % 128
            if ((stateA % 2) == 0) {
                callback.onRegionsFetched(regions.regions)
                throw NullPointerException()
            }
            callback.onRegionsFetched(regions.regions)
            return
        }
        // Reached only without a listener, where just the counter moves.
        stateA = (stateB + 53) % 128
        if ((stateA % 2) == 0) {
            throw NullPointerException()
        }
    }
    override fun invoke(regions: ResponseRegions) {
        stateB = ((stateA + 61) % 128)
        // Parity is taken before handleRegions changes stateA. From the initial values, stateB
        // becomes (1+61)%128=62 and i is 0. handleRegions then sets stateA to (62+41)%128=103,
        // which is odd, so a present listener gets one onRegionsFetched call and the method
        // returns.
        val i = stateB % 2
        handleRegions(regions)
        if (i != 0) {
            throw NullPointerException()
        }
    }
}
