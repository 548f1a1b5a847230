package com.alvotia.internal

/**
 * Writes the given value, null included, to isCharging on every call.
 */
internal class BooleanFieldSetter(private val value: Boolean?) : (ConfigPayloadHolder) -> Unit {
    override fun invoke(holder: ConfigPayloadHolder) {
        holder.isCharging = value
    }
}
