/*
 * Defines the invoice analytics events as a closed set of AnalyticsEvent subtypes, each with a
 * fixed event name. Events without properties are data objects, so one instance serves every send.
 * Events about one invoice are classes that put its id under the shared "item" key.
 */
package app.nordania.ui

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class NordaNiaTrackingEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {
    companion object {
        /**
         * Property key shared by every per-invoice event; each of the three builds a one-entry map
         * with the invoice id under this key.
         */
        object ItemKey : AnalyticsPropertyName("item")
    }

    data object MyCompanyNordaNiaHelpTap : NordaNiaTrackingEvent("app-my_company_billing_invoice_help_tap")
    data object MyCompanyNordaNiaPreferencesTap : NordaNiaTrackingEvent("app-my_company_billing_invoice_preferences_tap")
    data object MyCompanyNordaNiaNoMicroActionTap : NordaNiaTrackingEvent("app-my_company_billing_invoice_no_micro_action_tap")
    data object MyCompanyNordaNiaListLoaded : NordaNiaTrackingEvent("app-my_company_billing_invoice_list_view")
    class InvoiceTapEvent(invoiceId: String) :
        NordaNiaTrackingEvent("app-my_company_billing_invoice_invoice_tap", mapOf(ItemKey to AnalyticsValue(invoiceId)))

    class InvoiceViewEvent(invoiceId: String) :
        NordaNiaTrackingEvent("app-my_company_billing_invoice_invoice_view", mapOf(ItemKey to AnalyticsValue(invoiceId)))

    class InvoiceErrorEvent(invoiceId: String) :
        NordaNiaTrackingEvent("app-my_company_billing_invoice_invoice_error", mapOf(ItemKey to AnalyticsValue(invoiceId)))

    data object MyCompanyNordaNiaNoMicroView : NordaNiaTrackingEvent("app-my_company_billing_invoice_no_micro_view")
}
