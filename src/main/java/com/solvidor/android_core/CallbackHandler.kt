package com.solvidor.android_core

@InternalSolvidorAPI
fun <T> addListener(listeners: MutableList<T>, l: T): () -> Unit {
    listeners.add(l)
    // The returned function unregisters l; remove drops only the first equal entry, so each
    // duplicate needs its own call.
    return { listeners.remove(l) }
}

/**
 * Runs fn for each listener on the thread the app expects its callbacks on.
 */
interface CallbackHandler {
    fun <T> execute(listeners: List<T>, fn: (T) -> Unit)
}

/**
 * Callback of an SDK request: an error, or the result.
 */
typealias RequestCallbackBlock<T> = (Exception?, T?) -> Unit
