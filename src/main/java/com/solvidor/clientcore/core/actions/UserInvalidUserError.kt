/*
 * Session-connect error for an invalid user, with a fixed default code and message that callers
 * may override.
 */
package com.solvidor.clientcore.core.actions

internal data class UserInvalidUserError(
    override val code: String = "user:error:invalid-user",
    override val message: String = "You provided an invalid user. Please provide a valid user."
) : SessionConnectError(code = code, message = message)
