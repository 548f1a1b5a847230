/*
 * Holds the featured benefit entries, which default to an empty persistent list, together with an
 * even-count flag.
 */
package loyalty.currentlevel

import app.loyalty.benefits.BenefitEntry
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class FeaturedBenefitsState(
    val benefits: ImmutableList<BenefitEntry> = persistentListOf(),
) {
    /**
     * Computed once when the object is built, and an empty list counts as even.
     */
    val hasEvenCount: Boolean = benefits.size % 2 == 0
}
