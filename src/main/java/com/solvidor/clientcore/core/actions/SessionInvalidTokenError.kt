/*
 * Connection error whose code and message default to fixed strings and are passed on to
 * SessionConnectError's constructor.
 */
package com.solvidor.clientcore.core.actions

data class SessionInvalidTokenError(
    override val code: String = "session:error:invalid-token",
    override val message: String = "You provided an invalid token. Please provide a valid token."
) : SessionConnectError(code, message)
