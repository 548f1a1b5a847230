package api.models

import com.google.gson.annotations.SerializedName

/**
 * The payment part of a journey request: the payment method to charge, sent as given.
 */
data class JourneyPaymentInfoApiModel(
    @SerializedName("payment_method") private val paymentMethod: JourneyPaymentMethodApiModel?
)
