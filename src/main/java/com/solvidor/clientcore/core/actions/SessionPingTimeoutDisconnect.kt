/*
 * Describes a ping-timeout disconnect and forwards its default code and message to
 * SessionConnectError.
 */
package com.solvidor.clientcore.core.actions

data class SessionPingTimeoutDisconnect(
    override val code: String = "session:disconnect:ping-timeout",
    override val message: String = "Session failed due to a ping timeout expiration.",
) : SessionConnectError(code = code, message = message)
