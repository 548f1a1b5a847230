package com.solvidor.clientcore.core.middlewares.ws

import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.UnknownSocketEvent

/**
 * The websocket the client core talks to the conversation service over; what it receives goes to
 * the delegate.
 */
interface SocketClient {
    var delegate: SocketClientDelegate?

    fun connect(host: String, path: String, reconnectionAttempts: Number, reconnectionDelay: Number, randomizationFactor: Number, token: String, sessionId: String?, query: String)
    fun disconnect()
    fun emit(type: String, msg: Map<String, Any?>?, callback: (Exception?, String) -> Unit)
    fun setConnectParamsSocketConfig(sessionId: String, token: String)
    fun setSocketSessionId(sessionId: String)
    fun setSocketToken(token: String)
    fun startVerifyResponseTimer(milliseconds: Number, callback: () -> Unit)
}

/**
 * Told of the socket's connection status and of each event it receives.
 */
interface SocketClientDelegate {
    fun didReceiveNewSocketConnectionStatusEvent(type: SocketConnectionStatus, reason: SocketConnectionFailedReason?, timestamp: Number, retryNumber: Int?)
    fun didReceiveNewSocketEvent(event: UnknownSocketEvent)
}
