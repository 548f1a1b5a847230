/*
 * Timeout case of SessionConnectError, whose fixed default code and message are passed to the
 * parent constructor.
 */
package com.solvidor.clientcore.core.actions

internal data class SessionTimeoutError(
    override val code: String = "session:error:timeout",
    override val message: String = "Session failed due to a timeout expiration.",
) : SessionConnectError(code, message)
