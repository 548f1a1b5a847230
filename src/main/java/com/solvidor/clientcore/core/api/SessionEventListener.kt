package com.solvidor.clientcore.core.api

/**
 * Listener interface for session events.
 */
interface SessionEventListener {
    /**
     * Called when the user logs in successfully.
     *
     * @param sessionId the session identifier.
     * @param userId user id of logged in user.
     * @param userName name of logged in user
     */
    fun onSessionSuccess(sessionId: String, userId: String, userName: String) {}

    /**
     * Called when the user has successfully left the session.
     *
     * @param sessionId the session identifier.
     */
    fun onSessionLogoutSuccess(sessionId: String) {}
}
