package com.solvidor.clientcore.core.api

/**
 * Session calls of the client core: a session is created from a token and kept until deleted.
 */
interface SessionAPI {
    fun createSession(token: String, sessionId: String?, callback: (Exception?, String?) -> Unit)
    fun deleteSession(callback: (Exception?) -> Unit)
    fun refreshSession(token: String, callback: (Exception?) -> Unit)
    fun setSessionListener(listener: SessionListener)
}

/**
 * Told when the session's connection is lost and comes back, and when the session fails.
 */
interface SessionListener {
    fun onReconnecting()
    fun onReconnection()
    fun onSessionError(reason: SessionErrorReason)
}
