/*
 * Loyalty tiers; UNKNOWN gets the same color as BRONZE in levelColor.
 */
package app.loyalty.benefits

enum class BenefitLevel {
    BRONZE,
    SILVER,
    GOLD,
    UNKNOWN
}
