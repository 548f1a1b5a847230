/*
 * Carries the authorization and the request URI, endpoint and method of an unauthorized request.
 */
package unauthorized

import com.cydaza.rider.domain.authorization.model.OAuthAuthorization

data class UserUnauthorizedMetadata(
    val authorization: OAuthAuthorization,
    val requestUri: String,
    val requestEndpoint: String,
    val requestMethod: String
)
