package loyalty.partner.ui

/**
 * Mapped one-to-one from LoyaltyToSType: TEXT data is shown as text, LINK data is a URL.
 */
enum class TermsType {
    TEXT, LINK
}
