/*
 * Holds text and a benefit level for the next-level entry point, defaulting to UNKNOWN.
 */
package loyalty.currentlevel

import app.loyalty.benefits.BenefitLevel

data class NextLevelEntryPointState(
    val title: String = "",
    val description: String? = null,
    val loyaltyLevelUI: BenefitLevel = BenefitLevel.UNKNOWN
) 
{
}
