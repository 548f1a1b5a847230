/*
 * Describes the no-active-session case as a SessionConnectError whose code and message default to
 * fixed strings.
 */
package com.solvidor.clientcore.core.actions

data class SessionNoActiveSessionError(
    override val code: String = "session:error:no-active-session",
    override val message: String =
        "You do not have an active session. Please establish a valid session and try again.",
) : SessionConnectError(code = code, message = message)
