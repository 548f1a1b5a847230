/*
 * Request body for the refresh call; Gson writes its fields as client_id and refresh_token.
 */
package authorization2

import com.google.gson.annotations.SerializedName

data class RefreshAuthorizationRequestApiModel(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("refresh_token") val refreshToken: String
)
