/*
 * Converts billing contact emails between the UI state type and BillingContactEmail, copying email
 * and isPrincipal as they are in both directions.
 */
package app.company.billing

import app.company2.BillingContactEmail

fun BillingContactEmailState.toContact(): BillingContactEmail {
    return BillingContactEmail(
        email = email,
        isPrincipal = isPrincipal
    )
}

/**
 * Keeps list order and length; an empty list maps to an empty list.
 */
fun List<BillingContactEmailState>.toContacts(): List<BillingContactEmail> {
    return map { state ->
        state.toContact()
    }
}

fun List<BillingContactEmail>.toBillingEmailStates(): List<BillingContactEmailState> {
    return map { email ->
        email.toBillingContactEmailState()
    }
}

fun BillingContactEmail.toBillingContactEmailState(): BillingContactEmailState {
    return BillingContactEmailState(
        email = email,
        isPrincipal = isPrincipal,
    )
}
