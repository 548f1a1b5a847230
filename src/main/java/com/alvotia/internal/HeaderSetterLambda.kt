package com.alvotia.internal

/**
 * Sets [ConfigPayloadHolder.bootId] to the captured value.
 */
class HeaderSetterLambda(private val headerValue: String) : Function1<ConfigPayloadHolder, Unit> {
    /**
     * Overwrites any earlier bootId; the holder is mutated in place.
     */
    override fun invoke(holder: ConfigPayloadHolder) {
        holder.bootId = headerValue
    }
}
