/*
 * Defines the closed set of analytics events for adding, editing and deleting billing emails. Each
 * subtype fixes an event name and passes it, with any properties, to BaseAnalyticsEvent. Add and
 * delete events are singletons with no properties. The three edit events are classes that take
 * isPrincipal and attach the one property built by EmailEventProperties.propertiesFor.
 */
package app.company.email

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics2.BaseAnalyticsEvent

/**
 * Properties default to an empty map, so subtypes that pass only a name carry no properties.
 */
sealed class AnalyticsEvent constructor(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : BaseAnalyticsEvent(name, properties) {

    data object MyCompanyBillingAddSaveTap : AnalyticsEvent(
        name = "app-my_company_billing_add_email_save"
    )

    data object MyCompanyBillingAddSaveSuccess : AnalyticsEvent(
        name = "app-my_company_billing_add_email_success"
    )

    /**
     * A class rather than an object because its property depends on isPrincipal; passing null
     * yields the add_mail value.
     */
    class BillingEditEmailView(
        isPrincipal: Boolean?
    ) : AnalyticsEvent(
        name = "app-my_company_billing_edit_email_view",
        properties = EmailEventProperties.propertiesFor(isPrincipal)
    )

    class BillingEditEmailSave(
        isPrincipal: Boolean?
    ) : AnalyticsEvent(
        name = "app-my_company_billing_edit_email_save",
        properties = EmailEventProperties.propertiesFor(isPrincipal)
    )

    class BillingEditEmailSuccess(
        isPrincipal: Boolean?
    ) : AnalyticsEvent(
        name = "app-my_company_billing_edit_email_success",
        properties = EmailEventProperties.propertiesFor(isPrincipal)
    )

    data object MyCompanyBillingEditDeleteTap : AnalyticsEvent(
        name = "app-my_company_billing_edit_email_delete"
    )

    data object MyCompanyBillingEditDeleteSuccess : AnalyticsEvent(
        name = "app-my_company_billing_edit_email_delete_success"
    )

}
