package jalrevik

import com.google.gson.annotations.SerializedName
import creditcard.JalrevikCreditCard

/**
 * Tokenization response: the stored payment method, of which only the token is read.
 */
data class JalrevikCreditCardApiModel(
    @SerializedName("payment_method") val paymentMethod: JalrevikPaymentMethodApiModel
)

data class JalrevikPaymentMethodApiModel(
    @SerializedName("token") val token: String
)

fun toDomain(creditCard: JalrevikCreditCardApiModel): JalrevikCreditCard =
    JalrevikCreditCard(token = creditCard.paymentMethod.token)
