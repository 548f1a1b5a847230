/*
 * Holds one payment debt record as Gson reads it from JSON, where each property takes the key in
 * its SerializedName, and turns it into the domain PaymentDebtInfo.
 */
package app.user

import com.cydaza.rider.domain.payment.PaymentDebtInfo
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PaymentDebtInfoApiModel(
    @SerializedName("amount")
    private val amount: Int,
    @SerializedName("currency")
    private val currency: String,
    @SerializedName("amount_formatted")
    private val formattedText: String,
    @SerializedName("date")
    private val date: Date,
    @SerializedName("payment_method_id")
    private val paymentMethodId: String,
    @SerializedName("payment_id")
    private val paymentId: String,
    @SerializedName("show_debt")
    private val showDebt: Boolean
) {
    fun toPaymentDebtInfo(): PaymentDebtInfo {
        // Arguments are passed by position, so their order must match the PaymentDebtInfo
        // constructor's parameter order.
        return PaymentDebtInfo(
            amount,
            currency,
            formattedText,
            date,
            paymentMethodId,
            paymentId,
            showDebt
        )
    }
}
