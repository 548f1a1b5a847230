/*
 * Checks the card number field with the Luhn checksum: validate rejects an empty number, strips
 * spaces, and maps a failed checksum to WRONG_NUMBER.
 */
package payment5

import app.payment.card.CardValidationError
import app.payment.card.CreditCardField
import app.payment.card.CreditCardForValidator
import app.payment.card.FieldValidator
import app.util.removeSpaces

class CardNumberValidator : FieldValidator {

    override val field = CreditCardField.CC_NUMBER

    override fun validate(card: CreditCardForValidator): CardValidationError? {
        val creditCardNumber = card.creditCardNumber
        return if (creditCardNumber.isNotEmpty() && isLuhnValid(creditCardNumber.removeSpaces())) {
            null
        } else {
            CardValidationError.WRONG_NUMBER
        }
    }

    fun isLuhnValid(ccNumber: String): Boolean {
        return try {
            var sum = 0
            var alternate = false
            for (i in ccNumber.length - 1 downTo 0) {
                // Walks the digits right to left; a non-digit character makes toInt throw, and the
                // catch below turns that into an invalid result.
                var n = ccNumber.substring(i, i + 1).toInt()

                if (alternate) {
                    n *= 2
                    if (n > 9) {
                        // A doubled digit above 9 has its two digits summed, e.g. 7 doubled is 14,
                        // and 14 % 10 + 1 = 5; so "18" gives 8 + 2 = 10 and passes.
                        n = n % 10 + 1
                    }
                }

                sum += n
                alternate = alternate.not()
            }
            sum % 10 == 0
        } catch (e: NumberFormatException) {
            false
        }
    }
}
