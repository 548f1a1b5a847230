package app.oauth

import com.google.gson.annotations.SerializedName

/**
 * The short-lived grant code handed to web pages opened from the app.
 */
data class GrantCodeResponse(
    @SerializedName("access_token") val accessToken: String
)
