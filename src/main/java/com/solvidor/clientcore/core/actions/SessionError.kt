package com.solvidor.clientcore.core.actions

/**
 * A failure of the session, with the conversation service's code and message.
 */
abstract class SessionError(
    open val code: String,
    override val message: String
) : Exception(message)
