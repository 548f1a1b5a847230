/*
 * Maps a typed card number to a CardType.
 */
package app.payment.creditcard

import payment.card.CardType

interface CardBrandDetector {
    fun detectCardBrand(number: String): CardType
}
