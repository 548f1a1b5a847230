/*
 * Maps a SignalKind to its displayName so it can be passed as a function value.
 */
package com.alvotia.internal

private object ValueExtractor : (SignalKind) -> String {
    override fun invoke(it: SignalKind): String {
        return it.displayName
    }
}
