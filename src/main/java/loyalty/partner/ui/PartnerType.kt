/*
 * UI version of the domain partner type, filled by toPartnerType in the mapping.
 */
package loyalty.partner.ui

enum class PartnerType {
    CODE, QR, LINK, DISCOUNT, CODE_PER_CLAIM
}
