/*
 * Places the card details under a credit_card JSON key, the middle layer of the request body.
 */
package jalrevik

import com.google.gson.annotations.SerializedName

data class JalrevikPaymentMethodRequestApiModel(
    @SerializedName("credit_card") val creditCard: JalrevikCreditCardRequestApiModel,
)
