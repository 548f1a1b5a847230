package app.company.email

import app.company.billing.BillingContactEmailState

/**
 * UI state for the edit-email screen. Save and delete each have their own loading flag.
 */
data class MyCompanyEditEmailState(
    val title: String,
    val subtitle: String?,
    val label: String?,
    val email: BillingContactEmailState?,
    val isLoading: Boolean,
    val deleteIsLoading: Boolean,
    val emailHasBeenEdited: Boolean,
    val saveIsActive: Boolean,
    val errorString: String?,
    val deleteIsVisible: Boolean,
    val focusInEmailField: Boolean
)
