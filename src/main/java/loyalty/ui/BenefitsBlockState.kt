/*
 * Holds UI state for one benefits block: a category, the benefit entries and an optional title.
 */
package loyalty.ui

import app.loyalty.benefits.BenefitEntry
import kotlinx.collections.immutable.ImmutableList

public data class BenefitsBlockState(
  public val title: String? = null,
  public val benefitsBlockType: BenefitsBlockType,
  public val entries: ImmutableList<BenefitEntry>,
) {
  public enum class BenefitsBlockType {
    CURRENT,
    UNBLOCKED,
    BLOCKED,
    BENEFITS_PER_LEVEL,
  }
}
