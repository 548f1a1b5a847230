package paymentmethod

import app.paymentmethod.PaymentMethodApiModel
import com.google.gson.annotations.SerializedName

/**
 * Response body that carries one payment method: the card just registered, or the method removed.
 */
data class CompanyDomainModule(
    @SerializedName("payment_method") val paymentMethod: PaymentMethodApiModel
)
