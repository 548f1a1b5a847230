package com.alvotia.internal

/**
 * Each invocation overwrites the holder's serial with the captured value.
 */
internal class StringFieldSetter4(private val value: String) : (ConfigPayloadHolder) -> Unit {
    override fun invoke(obj: ConfigPayloadHolder) {
        obj.serial = value
    }
}
