/*
 * Screen state for company billing; it starts loading, without error, and with no period,
 * threshold, form or emails until they are filled in.
 */
package app.company.billing

import app.form2.RiderUiForm
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

data class MyCompanyBillingState(
    val title: String,
    val helpText: String,
    val showError: Boolean = false,
    val isLoading: Boolean = true,
    val billingPeriod: String? = null,
    val payThreshold: String? = null,
    val billingForm: RiderUiForm? = null,
    val emailList: PersistentList<BillingContactEmailState> = persistentListOf()
)
