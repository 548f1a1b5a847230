/*
 * Kinds of change that can be made to a billing email.
 */
package app.company.billing

enum class BillingEmailChange {
    EMAIL_CHANGED,
    EMAIL_DELETED,
    EMAIL_ADDED
}
