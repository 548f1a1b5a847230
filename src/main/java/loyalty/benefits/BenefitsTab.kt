package loyalty.benefits

import app.loyalty.benefits.BenefitLevel
import loyalty.ui.BenefitsBlockState

/**
 * One tab of the benefits-per-level screen: its title, the loyalty level it shows and that level's
 * benefits.
 */
data class BenefitsTab(
    val title: String,
    val level: BenefitLevel,
    val content: BenefitsBlockState,
)
