/*
 * Implements CardBrandDetector by deferring to CardBrandParser once enough digits are present, and
 * falls back to UNKNOWN otherwise.
 */
package app.payment.creditcard

import app.util.removeSpaces
import payment.card.CardBrandParser
import payment.card.CardType

class DefaultCardBrandDetector : CardBrandDetector {

    override fun detectCardBrand(number: String): CardType {
        // Fewer than six characters after removing spaces gives UNKNOWN without parsing; for
        // example, "4111 1" has five. A NumberFormatException from the parser also gives UNKNOWN.
        return if (number.removeSpaces().length >= 6) {
            try {
                CardBrandParser.parse(number)
            } catch (e: NumberFormatException) {
                CardType.UNKNOWN
            }
        } else {
            CardType.UNKNOWN
        }
    }
}
