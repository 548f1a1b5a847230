/*
 * Function that writes its fixed nullable Boolean into a holder's state.
 */
package com.alvotia.internal

internal class BooleanSetter(private val targetState: Boolean?) : (ConfigPayloadHolder) -> Unit {
    override fun invoke(holder: ConfigPayloadHolder) {
        holder.state = targetState
    }
}
