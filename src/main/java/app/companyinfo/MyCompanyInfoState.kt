/*
 * Screen state with no defaults; riderUiForm is null when no form exists.
 */
package app.companyinfo

import app.form2.RiderUiForm

data class MyCompanyInfoState(
    val title: String,
    val helpText: String,
    val riderUiForm: RiderUiForm?,
    val isLoading: Boolean,
    val showError: Boolean,
    val saveButtonEnabled: Boolean,
    val formIsSending: Boolean
)
