/*
 * Gson-mapped OAuth token response. The JSON key token fills accessToken, and expiry, refresh
 * token and version may be absent, which leaves them null.
 */
package app.oauth

import com.google.gson.annotations.SerializedName

data class OAuthAuthorizationApiModel(
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("expires_in")
    val expiresIn: Long?,
    @SerializedName("token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("version")
    val version: Int?
)
