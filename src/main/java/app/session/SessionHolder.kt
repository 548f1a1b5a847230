/*
 * Stores the current session behind a setter.
 */
package app.session

interface SessionHolder {
    fun setSession(newSession: Session2)

    class Default(session: Session2 = Session2.NO_SESSION
    ) : SessionHolder {

        // The volatile field makes a session set on one thread visible to readers on other
        // threads.
        @Volatile
        private var session: Session2 = session

        override fun setSession(newSession: Session2) {
            session = newSession
        }
    }
}
