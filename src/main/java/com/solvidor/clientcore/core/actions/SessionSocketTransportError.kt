/*
 * Describes an invalid websocket transport failure and forwards its default code and message to
 * SessionConnectError.
 */
package com.solvidor.clientcore.core.actions

data class SessionSocketTransportError(
    override val code: String = "session:error:websocket-transport-invalid",
    override val message: String = "Session failed due to an invalid websocket transport.",
) : SessionConnectError(code = code, message = message)
