/*
 * Forwards a leg's mute on or off status to the listener for the notified call.
 */
package com.solvidor.clientcore.core.api

internal class MuteUpdateNotification(
    private val legId: String,
    private val status: Boolean
) : (TelnoTixListener, String) -> Unit {
    override fun invoke(listener: TelnoTixListener, callId: String) {
        listener.onMuteUpdate(callId, legId, status)
    }
}
