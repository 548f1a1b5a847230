/*
 * Terms of service: its kind, either TEXT or LINK, plus the data string for that kind.
 */
package loyalty.partner.ui

data class LoyaltyPartnerToSUI(val type: TermsType, val data: String)
