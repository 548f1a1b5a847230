package rider.gpay.data

import com.google.gson.annotations.SerializedName

/**
 * The gpay_info block: either part may be missing, and each is converted on its own.
 */
data class GPayInfoApiModel(
    @SerializedName("gateway_config") val gatewayConfig: GPayGatewayConfigApiModel?,
    @SerializedName("price_info") val priceInfo: GPayPriceInfoApiModel?
)
