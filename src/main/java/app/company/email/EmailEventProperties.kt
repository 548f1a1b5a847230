/*
 * Builds the one-entry analytics property map, keyed by ItemProperty, that the billing email
 * events attach.
 */
package app.company.email

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.company.billing.ItemProperty

object EmailEventProperties {
    fun propertiesFor(isPrincipal: Boolean?): Map<AnalyticsPropertyName, AnalyticsValue<String>> {
        // true gives main_mail, false additional_mail and null add_mail.
        val value = when (isPrincipal) {
            true -> AnalyticsValue("main_mail")
            false -> AnalyticsValue("additional_mail")
            null -> AnalyticsValue("add_mail")
        }
        return mapOf(ItemProperty to value)
    }
}
