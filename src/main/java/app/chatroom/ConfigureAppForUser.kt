/*
 * A contract that applies a Session2 to app-wide state and returns nothing.
 */
package app.chatroom

import app.user3.Session2

fun interface ConfigureAppForUser {
    fun configure(session: Session2)
}
