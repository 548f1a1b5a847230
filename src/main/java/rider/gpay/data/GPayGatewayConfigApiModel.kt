/*
 * Holds the gateway_config block read by Gson and turns it into a GPayGatewayConfig.
 */
package rider.gpay.data

import com.cydaza.rider.domain.gpay.GPayGatewayConfig
import com.google.gson.annotations.SerializedName

data class GPayGatewayConfigApiModel(
    @SerializedName("gateway") var gateway: String,
    @SerializedName("gateway_merchant_id") var gatewayMerchantId: String,
    @SerializedName("merchant_name") var merchantName: String
) {
    /**
     * Three Strings are passed by position, so their order must match GPayGatewayConfig's
     * parameters.
     */
    fun toGpayConfig(): GPayGatewayConfig = GPayGatewayConfig(gateway, gatewayMerchantId, merchantName)
}
