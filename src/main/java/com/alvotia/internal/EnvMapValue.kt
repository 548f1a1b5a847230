package com.alvotia.internal

/**
 * Hands the filtered environment map, which may be null, to extras on each holder it is applied to.
 */
internal class EnvMapValue(private val values: Map<String, String>?) : (ConfigPayloadHolder) -> Unit {
    override fun invoke(holder: ConfigPayloadHolder) {
        holder.extras = values
    }
}
