/*
 * Defines the analytics events of the work profile screens as a closed hierarchy over
 * AnalyticsEvent. Each event has a fixed name and may carry properties. Events with no data are
 * singleton objects with an empty property map. Events with data are classes that wrap their
 * argument with booleanWrapper or stringWrapper under a WorkProfileEventProperty key. Enum sources
 * send their value string rather than the constant's name, so renaming a constant does not change
 * what is reported.
 */
package app.workprofile.injector

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.booleanWrapper
import app.ui.utils.stringWrapper

sealed class WorkProfileEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {

    /**
     * The switch state is sent as a boolean under the "status" key.
     */
    class CheckoutSwitchEvent(status: Boolean) : WorkProfileEvent(
        "app-workprofile_checkout_switch_tap",
        mapOf(WorkProfileEventProperty.StatusProperty to booleanWrapper(status),)
    )

    object YesInvoiceTapEvent : WorkProfileEvent("app-workprofile_yes_invoice_tap")

    object NoInvoiceTapEvent : WorkProfileEvent("app-workprofile_no_invoice_tap")

    object CreationErrorViewEvent : WorkProfileEvent("app-workprofile_creation_error_view")

    object CreateSuccessEvent : WorkProfileEvent("app-workprofile_create_success")

    /**
     * HomeAddInfoTapEvent sends the value string, such as "tax", under the "item" key.
     */
    enum class HomeAddInfoSource(val value: String) {
        TAX("tax"),
        EMAIL("email"),
    }

    class HomeAddInfoTapEvent(source: HomeAddInfoSource) : WorkProfileEvent(
        "app-workprofile_home_add_info_tap",
        mapOf(WorkProfileEventProperty.ItemProperty to stringWrapper(source.value),)
    )

    object HomeContactTapEvent : WorkProfileEvent("app-workprofile_home_contact_tap")

    /**
     * Shares the "item" key with HomeAddInfoSource, so only the event name tells the two kinds of
     * tap apart.
     */
    enum class HomeItemSource(val value: String) {
        TAX_DATA("tax_data"),
        INVOICES("invoices"),
    }

    class HomeItemTapEvent(source: HomeItemSource) : WorkProfileEvent(
        "app-workprofile_home_item_tap",
        mapOf(WorkProfileEventProperty.ItemProperty to stringWrapper(source.value),)
    )

    /**
     * hasGalnoTro is reported under the "with_tax_data" key.
     */
    class HomeViewEvent(hasGalnoTro: Boolean) : WorkProfileEvent(
        "app-workprofile_home_view",
        mapOf(WorkProfileEventProperty.WithTaxDataProperty to booleanWrapper(hasGalnoTro),)
    )

    object InvoiceListHelpTapEvent : WorkProfileEvent("app-workprofile_invoice_list_help_tap")

    /**
     * The tap event and the tap-error event send the same invoice_id key and differ only in their
     * names.
     */
    class InvoiceListInvoiceTapEvent(invoiceId: String) : WorkProfileEvent(
        "app-workprofile_invoice_list_invoice_tap",
        mapOf(WorkProfileEventProperty.InvoiceIdProperty to stringWrapper(invoiceId),)
    )

    class InvoiceListInvoiceTapErrorEvent(invoiceId: String) : WorkProfileEvent(
        "app-workprofile_invoice_list_invoice_tap_error",
        mapOf(WorkProfileEventProperty.InvoiceIdProperty to stringWrapper(invoiceId),)
    )

    class BillingInvoiceViewEvent(invoiceId: String) : WorkProfileEvent(
        "app-workprofile_billing_invoice_invoice_view",
        mapOf(WorkProfileEventProperty.InvoiceIdProperty to stringWrapper(invoiceId),)
    )

    object InvoiceListViewEvent : WorkProfileEvent("app-workprofile_invoice_list_view")

    object TaxDataSaveTapEvent : WorkProfileEvent("app-workprofile_tax_data_save_tap")

    object TaxFormContactTapEvent : WorkProfileEvent("app-workprofile_tax_form_contact_tap")

    /**
     * Each object's string is the key sent with the event, and several events reuse the same key.
     */
    sealed class WorkProfileEventProperty(
        propertyName: String,
    ) : AnalyticsPropertyName(propertyName) {
        object StatusProperty : WorkProfileEventProperty("status")
        object ItemProperty : WorkProfileEventProperty("item")
        object InvoiceIdProperty : WorkProfileEventProperty("invoice_id")
        object WithTaxDataProperty : WorkProfileEventProperty("with_tax_data")
    }
}
