/*
 * Gson model of the payment methods list plus the id of the selected one.
 */
package app.paymentmethod

import com.google.gson.annotations.SerializedName

data class PaymentMethodsApiModel(
    @SerializedName("selected_payment_method") val selectedPaymentMethod: String,
    @SerializedName("payment_methods") val paymentMethods: List<PaymentMethodApiModel>
)
