package gateway

import com.google.gson.annotations.SerializedName

/**
 * The page that the payment gateway is opened on.
 */
data class GatewayWebUrlApiModel(
    @SerializedName("redirect_url") val redirectUrl: String
)
