/*
 * Callbacks for when a session first starts and when a new session replaces a previous one.
 */
package app.session

interface SessionListener2 {
    fun onSessionStarted(session: Session2)
    fun onSessionChanged(newSession: Session2, previousSession: Session2)
}
