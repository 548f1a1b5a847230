package jalrevik

import com.google.gson.annotations.SerializedName

/**
 * gateway_type defaults to defaultGateway, so callers passing only a token send "jalrevik".
 */
data class CreditCardRegisterRequestApiModel(
    @SerializedName("token") val token: String,
    @SerializedName("gateway_type") val environmentKey: String = defaultGateway
)
