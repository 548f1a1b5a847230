/*
 * Forwards a DTMF string received on a given leg to the listener for the notified call.
 */
package com.solvidor.clientcore.core.api

internal class DtmfUpdateNotification(
    private val legId: String,
    private val dtmf: String
) : (TelnoTixListener, String) -> Unit {
    override fun invoke(listener: TelnoTixListener, callId: String) {
        listener.onDTMFUpdate(callId, legId, dtmf)
    }
}
