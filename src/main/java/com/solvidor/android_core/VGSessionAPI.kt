package com.solvidor.android_core

/**
 * Each operation has a callback form and a suspend form. Only the callback createSession without a
 * sessionId has a default body. Implementers must still provide the suspend createSession(token)
 * themselves.
 */
interface VGSessionAPI {
    /**
     * Refresh the session with a new client token.
     * @param token The client token that will be used for the connection.
     * @param callback The callback block to be executed when the process is complete
     */
    fun refreshSession(token: String, callback: CompletionBlock)

    /**
     * Refresh the session with a new client token.
     * @param token Provided client token to update
     */
    suspend fun refreshSession(token: String)

    /**
     * Delete the current session if one is currently taking place
     * @param callback The delete session callback block to be executed when the process is complete
     */
    fun deleteSession(callback: CompletionBlock)

    /**
     * Deletes the current session if one is currently being used
     */
    suspend fun deleteSession()

    /**
     * Create a session from the given token.
     * @param token Token used to create the session.
     * @param sessionId Optional id to scope the session to.
     * @param callback The session create callback block to be executed when the process is complete
     */
    fun createSession(token: String, sessionId: String?, callback: RequestCallbackBlock<String>)

    /**
     * Delegates with a null sessionId, so the created session is not scoped to any id.
     */
    fun createSession(token: String, callback: RequestCallbackBlock<String>) =
        createSession(token, null, callback)

    /**
     * Asynchronously create a session from the given token.
     * @param token Token used to create the session.
     * @param sessionId Optional id to scope the session to.
     * @return The created session token.
     */
    suspend fun createSession(token: String, sessionId: String?): String

    /**
     * Asynchronously create a session from the given token.
     * @param token Token used to create the session.
     * @return The created session token.
     */
    suspend fun createSession(token: String): String
}
