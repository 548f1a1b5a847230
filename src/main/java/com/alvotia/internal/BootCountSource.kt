package com.alvotia.internal

/**
 * Hands the boot count read from the global settings, which may be null, to bootId on each holder
 * it is applied to.
 */
internal class BootCountSource(private val bootCount: String?) : (ConfigPayloadHolder) -> Unit {
    override fun invoke(holder: ConfigPayloadHolder) {
        holder.bootId = bootCount
    }
}
