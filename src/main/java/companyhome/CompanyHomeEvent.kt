/*
 * Defines the analytics events sent from the company home screen, each a fixed event name plus an
 * optional property map handed to AnalyticsEvent. ItemTap is the only event with a property,
 * recording the tapped section under the item key.
 */
package companyhome

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class CompanyHomeEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()) :
    AnalyticsEvent(name, properties) {

    class ItemTap(item: HomeSection) : CompanyHomeEvent(
        "app-my_company_home_item_tap",
        mapOf(ItemKey to AnalyticsValue(item.rawValue)),
    )

    data object HomeView : CompanyHomeEvent("app-my_company_home_view")

    data object MyCompanyContactTap : CompanyHomeEvent("app-my_company_home_contact_tap")

    /**
     * rawValue is the string reported to analytics, not the constant name, so renaming a constant
     * leaves reported values unchanged.
     */
    enum class HomeSection(val rawValue: String) {
        BILLING("company_data"),
        INFO("invoices"),
        USERS("users"),
    }

    companion object {
        object ItemKey : AnalyticsPropertyName("item")
    }
}
