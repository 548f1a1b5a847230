/*
 * Adapts a ForwardedEventHandler to a plain function by passing each event straight through.
 */
package com.alvotia.internal

class ForwardingAction(handler: ForwardedEventHandler) : (ForwardedEvent) -> Unit {
    private val callback: (ForwardedEvent) -> Unit = handler

    override fun invoke(event: ForwardedEvent) {
        callback(event)
    }
}
