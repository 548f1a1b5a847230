/*
 * Rejects a card whose expiration, read as MM/yy, lies before the current month from the injected
 * clock; an expiration string that cannot be parsed also yields WRONG_EXPIRATION_DATE.
 */
package payment5

import app.injection.Clock2
import app.payment.card.CardValidationError
import app.payment.card.CreditCardField
import app.payment.card.CreditCardForValidator
import app.payment.card.FieldValidator
import app.util.DateFormatter
import app.util.DateUtils2
import java.text.ParseException
import java.util.Calendar

class ExpirationDateValidator(private val timeProvider: Clock2) : FieldValidator {

    override val field = CreditCardField.CC_EXPIRATION_DATE

    override fun validate(card: CreditCardForValidator): CardValidationError? {
        val expirationDateString = card.creditCardExpiration
        return try {
            val expirationDate = Calendar.getInstance() // Set time of expiration date format
            DateUtils2.setTime(expirationDate, expirationDateString, DATE_FORMAT)

            val currentDate = Calendar.getInstance() // Set time of current date format
            // Today is formatted to MM/yy and parsed back, so the day and time drop out and a card
            // expiring this month still passes.
            DateUtils2.setTime(currentDate, DateFormatter.format(timeProvider.currentDate(), DATE_FORMAT), DATE_FORMAT)
            if (expirationDate.before(currentDate)) {
                CardValidationError.WRONG_EXPIRATION_DATE
            } else {
                null
            }
        } catch (e: ParseException) {
            // A parse failure is reported as a wrong date instead of propagating.
            CardValidationError.WRONG_EXPIRATION_DATE
        }
    }

    companion object {
        private const val DATE_FORMAT = "MM/yy"
    }
}
