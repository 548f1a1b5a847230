/*
 * Billing data: contact emails plus an optional billing form.
 */
package app.company2

import app.form.DataForm

data class MyCompanyBilling(
    val emails: List<BillingContactEmail>,
    val billingForm: DataForm?
)
