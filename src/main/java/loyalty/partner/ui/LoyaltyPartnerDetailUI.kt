/*
 * Gathers what the partner detail view shows, built from the domain detail by toPartnerDetailUi.
 * The instructions arrive already numbered, and uniqueCodeInfo is null when no usable code exists.
 */
package loyalty.partner.ui

import app.collections.immutable.PersistentList

data class LoyaltyPartnerDetailUI(
    val logoUrl: String,
    val backgroundColor: String?,
    val description: String?,
    val type: PartnerType,
    val data: String?,
    val instructions: PersistentList<InstructionState>?,
    val caption: String?,
    val action: LoyaltyPartnerActionUI?,
    val termsOfService: LoyaltyPartnerToSUI,
    val title: String,
    val uniqueCodeInfo: UniqueCodeInfo?
)
