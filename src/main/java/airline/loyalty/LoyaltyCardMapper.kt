/*
 * Builds an AirlineLoyaltyProgramUI from a LoyaltyAccount, copying id, name and label; the card
 * number is passed separately and may be null.
 */
package airline.loyalty

import password.LoyaltyAccount

internal fun toLoyaltyCard(loyaltyAccount: LoyaltyAccount, cardNumber: String?) =
    loyaltyAccount.mapToLoyaltyCard(cardNumber = cardNumber)

fun LoyaltyAccount.mapToLoyaltyCard(cardNumber: String?): AirlineLoyaltyProgramUI {
    return AirlineLoyaltyProgramUI(
        id = programId,
        name = programName,
        cardNumberLabel = cardNumberLabel,
        cardNumber = cardNumber,
    )
}
