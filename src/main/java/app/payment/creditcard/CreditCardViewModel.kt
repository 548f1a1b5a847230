/*
 * Holds the raw card form input and converts it into the two shapes other code needs.
 * CreditCardForValidator carries the fields unchanged, while CreditCardFormData splits the expiry
 * into month and year and cleans the name and number. empty() gives a blank starting form with an
 * UNKNOWN card type.
 */
package app.payment.creditcard

import app.util.DateUtils2
import app.util.isNotNullOrBlank
import creditcard.CreditCardFormData
import java.text.ParseException
import java.util.Calendar
import app.payment.card.CreditCardForValidator
import payment.card.CardType

data class CreditCardViewModel(
    val fullName: String,
    val creditCardNumber: String,
    val creditCardExpiration: String,
    val creditCardCcv: String,
    val creditCardType: CardType
) {
    companion object {
        fun empty() = CreditCardViewModel(
            fullName = "",
            creditCardNumber = "",
            creditCardExpiration = "",
            creditCardCcv = "",
            creditCardType = CardType.UNKNOWN
        )
    }

    fun toCreditCardPayload() = CreditCardForValidator(
        fullName, creditCardNumber, creditCardExpiration, creditCardCcv, creditCardType
    )

    fun toCardFormData(): CreditCardFormData? =
        try {
            // Both parts are read from the expiry using the MM/yy pattern, and the month gets 1
            // added before it is sent as text. A ParseException from either read makes the whole
            // method return null.
            val month = DateUtils2.getMonth(Calendar.getInstance(), creditCardExpiration, "MM/yy") + 1
            val year = DateUtils2.getYear(Calendar.getInstance(), creditCardExpiration, "MM/yy")
            val name = fullName.trim()
            // A name that is only whitespace is sent as null instead of as blank text.
            val fullNameSanitized = if (name.isNotNullOrBlank()) name else null
            // Only spaces are removed, so "4111 1111 1111 1111" becomes "4111111111111111"; dashes
            // or other separators stay.
            val cardSanitized = creditCardNumber.replace(" ", "")
            CreditCardFormData(
                fullNameSanitized,
                cardSanitized,
                month.toString(),
                year.toString(),
                creditCardCcv
            )
        } catch (e: ParseException) {
            null
        }
}
