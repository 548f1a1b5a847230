/*
 * Holds the client identifier and refresh token for an authorization refresh.
 */
package refreshauth

data class RefreshAuthorizationRequest(
    val clientId: String,
    val refreshToken: String
)
