/*
 * Maps each card brand to its drawable resource; UNKNOWN maps to null. Because the when has no
 * else branch, any new CardType value needs a mapping here.
 */
package app.payment.creditcard

import com.cydaza.rider.R
import payment.card.CardType

fun CardType.getCardBrandIcon(): Int? = when (this) {
    CardType.AMEX -> R.drawable.ic_amex
    CardType.DINERSCLUB -> R.drawable.ic_diners
    CardType.DISCOVER -> R.drawable.ic_discover
    CardType.MASTERCARD -> R.drawable.ic_mastercard
    CardType.VISA -> R.drawable.ic_visa
    CardType.MAESTRO -> R.drawable.ic_maestro
    CardType.UNKNOWN -> null
}
