/*
 * Context carried by a RefreshTokenInvalid event: the authorization, the session, and the
 * request's URI, endpoint and method.
 */
package auth.events

import app.user3.Session2
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization

data class UserUnauthorizedPayload(
    val authorizationSource: OAuthAuthorization,
    val session: Session2,
    val requestUri: String,
    val requestEndpoint: String,
    val requestMethod: String
)
