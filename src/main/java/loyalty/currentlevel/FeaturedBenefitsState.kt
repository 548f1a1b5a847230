package loyalty.currentlevel

import app.loyalty.benefits.BenefitEntry
import app.collections.immutable.a_2
import app.collections.immutable.f

data class FeaturedBenefitsState(
    val benefits: f<BenefitEntry> = a_2.a(),
) {
    /**
     * Computed once at construction from the list size; an empty list counts as even, since 0 % 2
     * == 0.
     */
    val hasEvenCount: Boolean = benefits.size % 2 == 0
}
