/*
 * Wraps a lambda as a named function object that passes each payload straight to it.
 */
package com.alvotia.internal

class ConsumerFunction(val consumer: (ConfigPayloadHolder) -> Unit) :
    (ConfigPayloadHolder) -> Unit {
    override fun invoke(payload: ConfigPayloadHolder) {
        consumer(payload)
    }
}
