/*
 * Forwards a leg's earmuff on or off status to the listener for the notified call.
 */
package com.solvidor.clientcore.core.api

internal class EarmuffUpdateNotification(
    private val legId: String,
    private val status: Boolean
) : (TelnoTixListener, String) -> Unit {
    override fun invoke(listener: TelnoTixListener, callId: String) {
        listener.onEarmuffUpdate(callId, legId, status)
    }
}
