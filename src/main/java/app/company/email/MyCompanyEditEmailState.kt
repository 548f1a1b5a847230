/*
 * Holds immutable screen state for editing a billing contact email, with flags for loading,
 * delete, edits, save, error and field focus. Every field except the title has a default.
 */
package app.company.email

import app.company.billing.BillingContactEmailState

data class MyCompanyEditEmailState(
    val title: String,
    val subtitle: String? = null,
    val label: String? = null,
    val email: BillingContactEmailState? = null,
    val isLoading: Boolean = false,
    val deleteIsLoading: Boolean = false,
    val emailHasBeenEdited: Boolean = false,
    val saveIsActive: Boolean = false,
    val errorString: String? = null,
    val deleteIsVisible: Boolean = false,
    val focusInEmailField: Boolean = false
)
