/*
 * Setter function that writes a fixed string into a holder's carrierName.
 */
package com.alvotia.internal

class ValueSetter2(private val value: String) : (ConfigPayloadHolder) -> Unit  {
    override fun invoke(holder: ConfigPayloadHolder) {
        holder.carrierName = this.value
    }
}
