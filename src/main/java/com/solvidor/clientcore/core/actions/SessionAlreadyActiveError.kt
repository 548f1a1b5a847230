/*
 * A SessionConnectError whose code and message defaults pass straight to the base constructor.
 */
package com.solvidor.clientcore.core.actions

data class SessionAlreadyActiveError(
    override val code: String = "session:error:already-active-session",
    override val message: String = "You already have an active session.",
) : SessionConnectError(code, message)
