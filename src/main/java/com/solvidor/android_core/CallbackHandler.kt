package com.solvidor.android_core

@InternalSolvidorAPI
fun <T> addListener(listeners: MutableList<T>, l: T): () -> Unit {
    listeners.add(l)
    // The returned function unregisters l; remove drops only the first equal entry, so each
    // duplicate needs its own call.
    return { listeners.remove(l) }
}
