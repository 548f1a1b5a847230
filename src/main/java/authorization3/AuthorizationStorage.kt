/*
 * Declares single-slot storage for one OAuth authorization; load may return null.
 */
package authorization3

import com.cydaza.rider.domain.authorization.model.OAuthAuthorization

interface AuthorizationStorage {
    fun store(authorization: OAuthAuthorization)

    fun load(): OAuthAuthorization?
}
