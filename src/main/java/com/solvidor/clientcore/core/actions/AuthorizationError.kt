/*
 * A SessionConnectError preset with a permission-denied code and token-request message.
 */
package com.solvidor.clientcore.core.actions

/**
 * Either default can be overridden; both go unchanged to SessionConnectError.
 */
data class AuthorizationError(
    override val code: String = "system:error:permission",
    override val message: String = "Permission denied. Please provide a valid token."
) : SessionConnectError(code, message)
