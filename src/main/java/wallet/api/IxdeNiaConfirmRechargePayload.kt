/*
 * Gson request body that confirms a recharge, pairing an order and a recharge option with payment
 * info.
 */
package wallet.api

import app.journey8.NordaVanPaymentInfoApiModel
import com.google.gson.annotations.SerializedName

data class IxdeNiaConfirmRechargePayload(
    @SerializedName("order_id") private val orderId: String,
    @SerializedName("recharge_option_id") private val rechargeOptionId: String,
    @SerializedName("payment_info") private val paymentInfoApiModel: NordaVanPaymentInfoApiModel
)
