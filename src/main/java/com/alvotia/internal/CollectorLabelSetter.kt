package com.alvotia.internal

internal class CollectorLabelSetter(private val label: String) : (ConfigPayloadHolder) -> Unit {
    /**
     * Overwrites the holder's ssid; any earlier value is lost.
     */
    override fun invoke(holder: ConfigPayloadHolder) {
        holder.ssid = label
    }
}
