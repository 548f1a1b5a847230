/*
 * Applies a session to the app in three steps. It stores the session's user, marks that user as
 * current, and saves the session's authorization under the user's id.
 */
package app.chatroom

import app.user3.AppUserManager
import app.user3.Session2
import authorization3.AuthorizationRepository

class ConfigureAppForUserImpl(
        private val appUserResource: AppUserManager,
        private val appAuthorizationResource: AuthorizationRepository
) : ConfigureAppForUser {
    override fun configure(session: Session2) {
        appUserResource.updateUser(session.user)
        appUserResource.setCurrentUser(session.user)
        appAuthorizationResource.save(session.user.id, session.authorization)
    }
}
