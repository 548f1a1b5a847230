/*
 * Reports a transfer when the notified call is the transferred leg itself. For any other call it
 * reports that leg as answered.
 */
package com.solvidor.clientcore.core.api

internal class CallTransferNotification(
    private val legId: String,
    private val conversationId: String
) : (TelnoTixListener, String) -> Unit {
    override fun invoke(listener: TelnoTixListener, callId: String) {
        if (callId == legId) {
            listener.onCallTransfer(callId, conversationId)
        } else {
            listener.onLegStatusUpdate(callId, legId, LegStatus.answered)
        }
    }
}
