package checkout2

import analytics2.AnalyticsPropertyName

/**
 * Analytics property names of the price breakdown shown in checkout. Each is sent under its
 * snake_case name.
 */
sealed class BreakdownPropertyKey(name: String) : AnalyticsPropertyName(name) {
    data object ComplianceInfo : BreakdownPropertyKey("compliance_info")
    data object Currency2 : BreakdownPropertyKey("currency")
    data object DiscountAmount : BreakdownPropertyKey("discount_amount")
    data object DiscountConcept : BreakdownPropertyKey("discount_concept")
    data object SurgeAmount : BreakdownPropertyKey("surge_amount")
    data object SurgeMultiplier : BreakdownPropertyKey("surge_multiplier")
    data object TotalPriceEstimation : BreakdownPropertyKey("total_price_estimation")
}
