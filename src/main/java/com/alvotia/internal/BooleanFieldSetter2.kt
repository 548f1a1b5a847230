/*
 * Writes its stored nullable Boolean into the holder's trustedFlag when invoked.
 */
package com.alvotia.internal

internal class BooleanFieldSetter2(
    private val value: Boolean?
) : (ConfigPayloadHolder) -> Unit {
    override fun invoke(holder: ConfigPayloadHolder) {
        holder.trustedFlag = value
    }
}
