/*
 * Analytics events for the company billing screen. Each subtype fixes its event name, and only the
 * edit-email tap carries properties, marking the email as main or additional.
 */
package app.company.billing

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class MyCompanyBillingEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()
) :
    AnalyticsEvent(name, properties) {
    data object MyCompanyBillingView :
        MyCompanyBillingEvent(
            name = "app-my_company_billing_view"
        )

    data object MyCompanyBillingAddEmailTap :
        MyCompanyBillingEvent(
            name = "app-my_company_billing_add_email_tap"
        )

    data object MyCompanyBillingHelpTap :
        MyCompanyBillingEvent(
            name = "app-my_company_billing_help_tap"
        )

    /**
     * A class rather than a data object because its properties vary per instance with isPrincipal.
     */
    class MyCompanyBillingEditEmailTap(isPrincipal: Boolean) :
        MyCompanyBillingEvent(
            name = "app-my_company_billing_edit_email_tap",
            properties = BillingEmailAnalytics.analyticsProperties(isPrincipal = isPrincipal)
        )
}
