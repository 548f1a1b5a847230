/*
 * Keeps one OAuth authorization in memory, seeded by the constructor; store replaces it and load
 * returns whichever was stored last.
 */
package authorization

import authorization3.AuthorizationStorage
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization

class AuthorizationStore(currentAuthorization: OAuthAuthorization): AuthorizationStorage {
    private var authorization = currentAuthorization

    override fun store(authorization: OAuthAuthorization) {
        this.authorization = authorization
    }

    override fun load() = authorization
}
