/*
 * Forwards a leg's status to the listener, turning the stored string into a LegStatus with
 * valueOf.
 */
package com.solvidor.clientcore.core.api

internal class LegStatusNotification(
    private val legId: String,
    private val status: String
) : (TelnoTixListener, String) -> Unit {
    override fun invoke(listener: TelnoTixListener, callId: String) {
        listener.onLegStatusUpdate(callId, legId, LegStatus.valueOf(status))
    }
}
