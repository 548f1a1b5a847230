/*
 * Gson model of the Google Pay configuration response.
 */
package rider.gpay.data

import com.google.gson.annotations.SerializedName
import gpay2.GPayConfig

data class GPayConfigApiModel(
    @SerializedName("type") var type: String,
    @SerializedName("allowed_auth_methods") var allowedAuthMethods: List<String>,
    @SerializedName("allowed_card_networks") var allowedCardNetworks: List<String>,
    @SerializedName("enabled") var enabled: Boolean
) {
    /**
     * type is not passed on. Only the auth methods, card networks and enabled flag reach
     * GPayConfig.
     */
    fun toDomain(): GPayConfig = GPayConfig(allowedAuthMethods, allowedCardNetworks, enabled)
}
