/*
 * Supplies the current session id as a string.
 */
package app.session

interface SessionIdProvider {
    val sessionId: String
}
