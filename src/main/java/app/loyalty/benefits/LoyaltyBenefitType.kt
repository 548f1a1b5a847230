/*
 * Closed set of seven benefit kinds carried by each BenefitEntry.
 */
package app.loyalty.benefits

enum class LoyaltyBenefitType {
    DISCOUNT,
    PREMIUM_SUPPORT,
    PRIORITY_PASS,
    PREMIUM_DRIVERS,
    PARTNERSHIPS,
    CREDIT,
    ALLIANCES
}
