/*
 * Declares per-user storage of OAuth authorizations keyed by a user identifier string, with
 * saving, lookup and removal.
 */
package authorization3

import com.cydaza.rider.domain.authorization.model.OAuthAuthorization

interface AuthorizationRepository {
    fun save(userIdentifier: String, authorization: OAuthAuthorization)

    fun get(userIdentifier: String): OAuthAuthorization?

    fun remove(userIdentifier: String)
}
