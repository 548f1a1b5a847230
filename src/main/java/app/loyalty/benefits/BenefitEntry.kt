/*
 * Immutable model of one loyalty benefit row: text, icon, subtitle styling, tier and benefit kind.
 */
package app.loyalty.benefits

data class BenefitEntry(
    val title: String,
    val subtitle: String? = null,
    val iconUrl: String,
    val subtitleClass: SubtitleClass = SubtitleClass.DEFAULT,
    val levelUI: BenefitLevel,
    val hasAction: Boolean,
    val loyaltyBenefitUI: LoyaltyBenefitType
)
