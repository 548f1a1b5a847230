/*
 * UI model for one billing contact email and whether it is principal.
 */
package app.company.billing

data class BillingContactEmailState(val email: String, val isPrincipal: Boolean)
