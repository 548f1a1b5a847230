/*
 * Adapts a PropertyBinding2 into a function that applies the binding to each payload it receives.
 */
package com.alvotia.internal

internal class EventForwarder(private val target: PropertyBinding2<*>) : (ConfigPayloadHolder) -> Unit {

    override fun invoke(payload: ConfigPayloadHolder): Unit {
        target.applyTo(payload)
    }
}
