/*
 * Account-linking states; the banner hides UNAVAILABLE and gives PENDING_VERIFICATION its own
 * colors.
 */
package app.loyalty.linkaccount

enum class LinkAccountStatus {
    UNAVAILABLE,
    AVAILABLE,
    PENDING_VERIFICATION,
    LINKED
}
