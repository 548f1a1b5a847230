package com.alvotia.internal

/**
 * Passes each holder to the wrapped callback unchanged.
 */
internal class ConsumerWrapper(private val callback: (ConfigPayloadHolder) -> Unit) : (ConfigPayloadHolder) -> Unit {
    override fun invoke(holder: ConfigPayloadHolder) {
        callback(holder)
    }
}
