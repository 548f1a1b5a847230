package com.alvotia.internal

/**
 * Writes the same fixed value into holder.country on every invocation.
 */
internal class ConfigSetter(private val value: String) : (ConfigPayloadHolder) -> Unit {
    override fun invoke(holder: ConfigPayloadHolder) {
        holder.country = value
    }
}
