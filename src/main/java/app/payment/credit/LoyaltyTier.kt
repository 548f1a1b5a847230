/*
 * Maps the domain loyalty level to a tier that carries a lowercase string value.
 */
package app.payment.credit

import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel

enum class LoyaltyTier(val value: String) {

    BRONZE("bronze"),
    SILVER("silver"),
    GOLD("gold");

    companion object {
        /**
         * Null input, or any level other than the three listed, gives null.
         */
        fun fromLoyaltyLevel(loyaltyLevel: LoyaltyLevel?): LoyaltyTier? {
            return when (loyaltyLevel) {
                LoyaltyLevel.BRONZE -> BRONZE
                LoyaltyLevel.SILVER -> SILVER
                LoyaltyLevel.GOLD -> GOLD
                else -> null
            }
        }
    }
}
