/*
 * Authorization failure; a message is appended after a colon only when given.
 */
package com.solvidor.clientcore.core.api.errors

internal class AuthorizationError(message: String? = null) : InternalError(
    code = "internal:auth:authorization_error",
    message = "Authorization Error${message?.let { ": $message" } ?: ""}"
)
