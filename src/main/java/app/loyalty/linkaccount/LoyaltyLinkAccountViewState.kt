/*
 * Banner input; the default UNAVAILABLE status makes the banner draw nothing.
 */
package app.loyalty.linkaccount

data class LoyaltyLinkAccountViewState(
    val email: String? = null,
    val status: LinkAccountStatus = LinkAccountStatus.UNAVAILABLE
)
