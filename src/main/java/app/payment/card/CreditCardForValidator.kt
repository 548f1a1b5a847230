/*
 * Carries the raw card input strings and card type that each field validator reads.
 */
package app.payment.card

import payment.card.CardType

data class CreditCardForValidator(
    val fullName: String,
    val creditCardNumber: String,
    val creditCardExpiration: String,
    val creditCardCcv: String,
    val creditCardType: CardType
)
