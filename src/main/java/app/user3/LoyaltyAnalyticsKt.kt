/*
 * Turns loyalty levels and benefits into the strings that UserAnalytics.buildLoyaltyProperties
 * uses as analytics values.
 */
package app.user3

import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel

/**
 * A null level yields "none", so a caller with a missing status needs no separate check.
 */
fun levelName(level: LoyaltyLevel?): String = when (level) {
    null -> "none"
    LoyaltyLevel.BRONZE -> "bronze"
    LoyaltyLevel.SILVER -> "silver"
    LoyaltyLevel.GOLD -> "gold"
}

/**
 * Labels can differ from the constant names, e.g. PREMIUM_DRIVERS gives "best_drivers" and CREDIT
 * gives "saldo".
 */
val LoyaltyBenefit.analyticsName: String
    get() = when (this) {
        LoyaltyBenefit.DISCOUNT -> "discount"
        LoyaltyBenefit.PARTNERSHIPS -> "partnerships"
        LoyaltyBenefit.PRIORITY_PASS -> "priority_pass"
        LoyaltyBenefit.PREMIUM_DRIVERS -> "best_drivers"
        LoyaltyBenefit.PREMIUM_SUPPORT -> "support"
        LoyaltyBenefit.CREDIT -> "saldo"
        LoyaltyBenefit.ALLIANCES -> "payment_methods_alliances"
    }
