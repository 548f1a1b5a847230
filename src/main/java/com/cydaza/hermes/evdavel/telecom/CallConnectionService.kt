/*
 * Telecom ConnectionService that turns system requests for outgoing and incoming calls into
 * CallConnection objects keyed by the "callId" string in the request extras. Both paths use the
 * interlocutor title from the EvdaVelClient configuration as the connection's address URI and
 * display name. Both outgoing callbacks cancel the pending "ConnectionServiceTimer" action. When
 * the extras or callId are absent, no connection is returned.
 */
package com.cydaza.hermes.evdavel.telecom

import android.net.Uri
import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import app.telecom.CallConnection
import app.voicecall.DelayedActionScheduler
import app.voice3.EvdaVelClient

internal class CallConnectionService: ConnectionService() {
    /**
     * Computed on each access from the current configuration, never cached.
     */
    val callerAddress: String
        get() = EvdaVelClient.requireInstance().configuration.callScreenInterlocutorTitle

    override fun onCreateOutgoingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ): Connection? {
        // Cancelled before the extras are checked, so it is stopped even when the request lacks a
        // callId and null is returned.
        DelayedActionScheduler.cancel("ConnectionServiceTimer")

        val extras = request?.extras
        val callId = extras?.getString("callId", null)

        return if (extras != null && callId != null) {
            // Example: extras {callId="a", reconnected=true} give a connection set to dialing and
            // then straight to active; without the flag it stays dialing.
            val isTransfer = extras.getBoolean("reconnected", false)
            val recipient = callerAddress
            CallConnection(callId).apply {
                setAddress(Uri.parse(recipient), TelecomManager.PRESENTATION_ALLOWED)
                setCallerDisplayName(recipient, TelecomManager.PRESENTATION_ALLOWED)
                setDialing()
                if (isTransfer) {
                    setActive()
                }
            }
        } else {
            null
        }
    }

    override fun onCreateOutgoingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ) {
        // Cancels the same timer as the success path, so it stops whichever way Telecom answers
        // the outgoing request.
        DelayedActionScheduler.cancel("ConnectionServiceTimer")
    }

    /**
     * Unlike the outgoing path, it cancels no timer and reads no "reconnected" flag; the
     * connection always starts ringing.
     */
    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ): Connection? {
        val extras = request?.extras
        val callId = extras?.getString("callId", null)

        return if (extras != null && callId != null) {
            val recipient = callerAddress
            CallConnection(callId).apply {
                setAddress(Uri.parse(recipient), TelecomManager.PRESENTATION_ALLOWED)
                setCallerDisplayName(recipient, TelecomManager.PRESENTATION_ALLOWED)
                setRinging()
            }
        } else {
            null
        }
    }
}
