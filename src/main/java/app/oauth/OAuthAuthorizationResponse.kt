package app.oauth

import com.google.gson.annotations.SerializedName

/**
 * The body of a token refresh: the new authorization.
 */
data class OAuthAuthorizationResponse(
    @SerializedName("authorization")
    val authorization: OAuthAuthorizationApiModel
)
