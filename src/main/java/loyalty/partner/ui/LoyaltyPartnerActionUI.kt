/*
 * Describes a partner action: an optional link, text and disclaimer, plus loading and enabled
 * flags.
 */
package loyalty.partner.ui

data class LoyaltyPartnerActionUI(
    val link: String?,
    val text: String?,
    val disclaimer: String?,
    val loading: Boolean,
    val enabled: Boolean
)
