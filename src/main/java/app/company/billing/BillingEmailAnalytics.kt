/*
 * Builds the analytics property map that tags a billing email as main or additional.
 */
package app.company.billing

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

object BillingEmailAnalytics {
    /**
     * Returns a single entry keyed by ItemProperty; the value depends only on isPrincipal.
     */
    fun analyticsProperties(isPrincipal: Boolean): Map<AnalyticsPropertyName, AnalyticsValue<String>> {
        val value =
            if (isPrincipal)
                AnalyticsValue("main_mail")
            else
                AnalyticsValue("additional_mail")
        return mapOf(
            ItemProperty to value
        )
    }
}
