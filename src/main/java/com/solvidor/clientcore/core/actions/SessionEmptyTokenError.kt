package com.solvidor.clientcore.core.actions

/**
 * Arises when an empty token was provided.
 */
@Suppress("unused")
data class SessionEmptyTokenError(
    override val code: String = "session:error:empty-token",
    override val message: String = "You provided an empty token. Please provide a valid token."
) : SessionError(code, message)
