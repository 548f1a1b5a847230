package wallet.api

import app.balance.RechargeData
import com.google.gson.annotations.SerializedName
import rider.gpay.data.GPayInfoApiModel

data class RechargeDataApiModel(
    @SerializedName("current_balance_formatted") private var currentBalanceFormatted: String,
    @SerializedName("default_selected_id") private var defaultSelectedId: String,
    @SerializedName("items") private var rechargeOptions: List<RechargeOptionApiModel>,
    @SerializedName("tos_url") private var tosUrl: String,
    @SerializedName("gpay_info") private var gpayConfig: GPayInfoApiModel?
) {

    /**
     * Every option is compared with the same defaultSelectedId. A missing gpay_info gives a null
     * config; otherwise its gateway config is converted.
     */
    internal fun toDomain(): RechargeData =
        RechargeData(
            currentBalanceFormatted = currentBalanceFormatted,
            rechargeOptions = rechargeOptions.map { it.toDomain(defaultSelectedId = defaultSelectedId) },
            tosUrl = tosUrl,
            gPayGatewayConfig = gpayConfig?.gatewayConfig?.toGpayConfig()
        )

}
