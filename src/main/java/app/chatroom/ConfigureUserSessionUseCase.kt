/*
 * A contract that sets up a session and emits the resulting user-scoped UserComponent.
 */
package app.chatroom

import app.injector2.UserComponent
import app.user3.Session2
import io.reactivex.Observable as r_2

fun interface ConfigureUserSessionUseCase {
    fun configureUserSession(session: Session2, fetchRemoteUser: Boolean): r_2<UserComponent>
}
