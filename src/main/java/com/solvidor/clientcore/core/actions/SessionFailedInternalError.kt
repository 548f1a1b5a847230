package com.solvidor.clientcore.core.actions

/**
 * Thrown when an internal error occurred with the session.
 */
data class SessionFailedInternalError(
    override val code: String = "session:error:internal-failure",
    override val message: String =
        "An internal error occurred with the session. Please try again shortly."
) : SessionConnectError(code, message)
