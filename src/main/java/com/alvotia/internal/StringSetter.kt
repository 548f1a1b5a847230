/*
 * Function that writes its fixed nullable String into a holder's installId.
 */
package com.alvotia.internal

internal class StringSetter(private val value: String?) : (ConfigPayloadHolder) -> Unit {
    override fun invoke(holder: ConfigPayloadHolder) {
        holder.installId = value
    }
}
