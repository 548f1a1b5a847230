package authorization4

import authorization3.AuthorizationStorageAccess
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import wl0.b_2

internal class AuthorizationTokenUpdater(
    private val appAuthorizationResource: authorization3.AuthorizationRepository,
    private val authorizationResource: AuthorizationStorageAccess,
    private val userId: String
) : TokenUpdater {

    override fun updateToken(newToken: String): b_2 {
        // updateToken itself writes nothing; the write lives in the lambda handed to b_2.y.
        return b_2.y { saveToken(newToken) }
    }

    private fun saveToken(newToken: String) {
        val authorization = OAuthAuthorization(
            "Bearer",
            newToken,
            null,
            OAuthAuthorization.TokenVersion.V2
        )
        // The same object goes to both stores, this one first; if it throws, save is skipped.
        authorizationResource.store(authorization)
        appAuthorizationResource.save(userId, authorization)
    }
}
