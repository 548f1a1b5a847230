/*
 * Saves a new bearer token for one user in two places. updateToken returns a deferred Completable
 * around saveToken. saveToken builds a V2 "Bearer" OAuthAuthorization with a null third field and
 * writes it to storage access first, then to the app repository under userId.
 */
package authorization4

import authorization3.AuthorizationStorageAccess
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import io.reactivex.Completable as b_2

internal class AuthorizationTokenUpdater(
    private val appAuthorizationResource: authorization3.AuthorizationRepository,
    private val authorizationResource: AuthorizationStorageAccess,
    private val userId: String
) : TokenUpdater {

    override fun updateToken(newToken: String): b_2 {
        // updateToken itself writes nothing; the write lives in the lambda handed to b_2.fromCallable.
        return b_2.fromCallable { saveToken(newToken) }
    }

    private fun saveToken(newToken: String) {
        val authorization = OAuthAuthorization(
            "Bearer",
            newToken,
            null,
            OAuthAuthorization.TokenVersion.V2
        )
        // If this store call throws, the Completable fails and the per-user save below never runs.
        authorizationResource.store(authorization)
        appAuthorizationResource.save(userId, authorization)
    }
}
