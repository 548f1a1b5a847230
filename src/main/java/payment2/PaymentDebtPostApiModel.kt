/*
 * Request body holding one payment method id, which Gson serializes as payment_method_id.
 */
package payment2

import com.google.gson.annotations.SerializedName

data class PaymentDebtPostApiModel(
    @SerializedName("payment_method_id")
    val paymentMethodId: String
)
