package com.solvidor.clientcore.core.actions

/**
 * Common parent of the session errors raised while connecting.
 */
sealed class SessionConnectError(
    override val code: String,
    override val message: String
) : SessionError(code, message)
