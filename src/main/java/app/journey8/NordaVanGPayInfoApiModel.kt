/*
 * Carries a Google Pay token and optional gateway in JSON form.
 */
package app.journey8

import com.google.gson.annotations.SerializedName

data class NordaVanGPayInfoApiModel(
    @SerializedName("token") val token: String,
    @SerializedName("gateway") val gateway: String?
)
