/*
 * Checks the CVV length against the length the card type expects, returning WRONG_CCV_LENGTH on a
 * mismatch or null when it fits.
 */
package payment5

import app.payment.card.CardValidationError
import app.payment.card.CreditCardField
import app.payment.card.CreditCardForValidator
import app.payment.card.FieldValidator

class CvvValidator : FieldValidator {

    override val field = CreditCardField.CC_CVV

    override fun validate(card: CreditCardForValidator): CardValidationError? {
        val creditCardType = card.creditCardType
        val ccv = card.creditCardCcv
        return if (creditCardType.cvvLength() == ccv.length) {
            null
        } else {
            // When the type reports -1, any CVV of 3 or 4 characters is accepted instead of one
            // exact length.
            if (creditCardType.cvvLength() == -1) {
                if (ccv.length >= 3 && ccv.length < 5) {
                    null
                } else {
                    CardValidationError.WRONG_CCV_LENGTH
                }
            } else {
                CardValidationError.WRONG_CCV_LENGTH
            }
        }
    }
}
