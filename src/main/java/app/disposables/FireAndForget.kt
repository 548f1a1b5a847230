package app.disposables

import io.reactivex.disposables.Disposable

/**
 * Marks a subscription that is left to run to its end on its own; nothing keeps or disposes it.
 */
fun Disposable.fireAndForget() = Unit
