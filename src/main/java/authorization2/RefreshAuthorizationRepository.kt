/*
 * Refreshes an OAuth authorization. The refresh token and the environment's OAuth client id form
 * the request body, and the access token is passed separately to the API call. The response model
 * is then cast and mapped to the domain type.
 */
package authorization2

import app.environment2.Environment2
import com.cydaza.rider.data.authorization.refresh.RefreshTokenApiDefinition
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import app.oauth.OAuthAuthorizationResponse
import app.oauth.toDomain
import http.response.RiderResponse
import refreshauth.AuthorizationRefresher
import refreshauth.RefreshAuthorizationRequest
import io.reactivex.Single as a0_2

class RefreshAuthorizationRepository(
    private val refreshTokenApiDefinition: RefreshTokenApiDefinition,
    private val environment: Environment2
) : AuthorizationRefresher {

    /**
     * The model must be an OAuthAuthorizationResponse, or the cast throws inside map and the
     * Single ends with that error.
     */
    private fun mapToOAuthAuthorization(response: RiderResponse<*>) =
        (response.model as OAuthAuthorizationResponse).authorization.toDomain()

    override fun refreshAuthorization(token: String, refreshToken: String): a0_2<OAuthAuthorization> =
        refreshTokenApiDefinition.refreshAuthorization(
            token,
            RefreshAuthorizationRequest(
                clientId = environment.oauthClientId,
                refreshToken = refreshToken
            ).toRequestApiModel()
        ).map { mapToOAuthAuthorization(it) }
}
