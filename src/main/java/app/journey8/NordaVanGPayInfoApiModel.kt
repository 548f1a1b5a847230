package app.journey8

import com.google.gson.annotations.SerializedName

internal data class NordaVanGPayInfoApiModel(
    @SerializedName("token") val token: String,
    @SerializedName("gateway") val gateway: String?
)
