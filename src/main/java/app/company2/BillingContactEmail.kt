/*
 * One billing contact email and whether it is the principal one.
 */
package app.company2

data class BillingContactEmail(
    val email: String,
    val isPrincipal: Boolean
)
