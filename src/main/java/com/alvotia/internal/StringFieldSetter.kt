package com.alvotia.internal

internal class StringFieldSetter(
    val value: String
) : (ConfigPayloadHolder) -> Unit {
    /**
     * Overwrites any earlier version, changing the holder in place.
     */
    override fun invoke(any: ConfigPayloadHolder) {
        any.version = value
    }
}
