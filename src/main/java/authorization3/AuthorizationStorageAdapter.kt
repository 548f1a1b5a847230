/*
 * Implements AuthorizationStorageAccess by passing store and load straight through to a wrapped
 * AuthorizationStorage, with no caching or changes.
 */
package authorization3

import com.cydaza.rider.domain.authorization.model.OAuthAuthorization

class AuthorizationStorageAdapter(
    private val authorizationRepository: AuthorizationStorage
) : AuthorizationStorageAccess {

    override fun store(value: OAuthAuthorization) {
        authorizationRepository.store(value)
    }

    override fun load(): OAuthAuthorization? = authorizationRepository.load()
}
