/*
 * Contract that builds a UserComponent for a given Session.
 */
package app.chatroom

import app.injector2.UserComponent
import app.user.Session

interface SessionComponentFactory {

    fun createSessionComponent(session: Session): UserComponent
}
