/*
 * When invoked, writes the fixed string into a ConfigPayloadHolder's ipAddress field.
 */
package com.alvotia.internal

class ValueSetter(private val value: String) : (ConfigPayloadHolder) -> Unit {
    override fun invoke(payload: ConfigPayloadHolder) {
        payload.ipAddress = value
    }
}
