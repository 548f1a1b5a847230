/*
 * Closed set of four states, each carrying a fixed integer code. values lists them in declaration
 * order, not code order, and is built lazily on first access.
 */
package com.alvotia.internal

internal sealed class StateKind ( val code : Int ) {
    object Paused : StateKind ( code = 6 )
    object Idle : StateKind ( code = 4 )
    object Running : StateKind ( code = 5 )
    object Stopped : StateKind ( code = 7 )

    companion object {
        val values : List < StateKind > by lazy { listOf ( Paused , Idle , Running , Stopped ) }
    }
}
