package com.solvidor.clientcore.core.actions

/**
 * Arises when a client is forcefully disconnected from a session.
 */
data class SessionForcedDisconnectError(
    override val code: String = "session:error:server-forced-disconnect",
    override val message: String = "Session was forcefully disconnected."
) : SessionConnectError(code, message)
