/*
 * Sets a ConfigPayloadHolder's label to the stored string each time it is invoked.
 */
package com.alvotia.internal

internal class SetFirstValueAction(
    private val value: String,
) : Function1<ConfigPayloadHolder, Unit> {
    override fun invoke(holder: ConfigPayloadHolder) {
        holder.label = value
    }
}
