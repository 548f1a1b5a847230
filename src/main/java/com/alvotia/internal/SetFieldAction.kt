package com.alvotia.internal

/**
 * Overwrites sdkVersion on the holder with the fixed value on every call.
 */
internal class SetFieldAction(private val value: String?): (ConfigPayloadHolder) -> Unit {
    override fun invoke(p1: ConfigPayloadHolder) {
        p1.sdkVersion = value
    }
}
