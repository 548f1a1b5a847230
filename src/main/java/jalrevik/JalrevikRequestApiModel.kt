package jalrevik

import com.google.gson.annotations.SerializedName

/**
 * Top-level tokenization body: the card's payment method under "payment_method", as in the reply.
 */
data class JalrevikRequestApiModel(
    @SerializedName("payment_method") val paymentMethod: JalrevikPaymentMethodRequestApiModel,
)
