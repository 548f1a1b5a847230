/*
 * Sets a ConfigPayloadHolder's signature to the stored string each time it is invoked, replacing
 * any earlier value.
 */
package com.alvotia.internal

internal class SetSecondValueAction(
    private val value: String,
) : Function1<ConfigPayloadHolder, Unit> {
    override fun invoke(holder: ConfigPayloadHolder) {
        holder.signature = value
    }
}
