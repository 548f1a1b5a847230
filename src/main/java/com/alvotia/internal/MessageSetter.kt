package com.alvotia.internal

internal class MessageSetter : (ConfigPayloadHolder) -> Unit {
    private val message: String

    constructor(message: String) {
        this.message = message
    }

    override fun invoke(holder: ConfigPayloadHolder) {
        // Overwrites any user agent already set on the holder.
        holder.userAgent = message
    }
}
