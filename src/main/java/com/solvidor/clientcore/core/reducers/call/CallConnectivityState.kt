/*
 * Sealed set of call connectivity phases, so a when over them can be exhaustive.
 */
package com.solvidor.clientcore.core.reducers.call

sealed interface CallConnectivityState {
    object New : CallConnectivityState
    /**
     * retryCount starts at 0 when omitted.
     */
    data class Reconnecting(val retryCount: Int = 0) : CallConnectivityState
    object Connected : CallConnectivityState
    object Disconnected : CallConnectivityState
}
