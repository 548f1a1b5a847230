package identity

import com.cydaza.rider.domain.refinements.JourneyRefinement

/**
 * Verofies if there is a need to add identitity requirements in a journey.
 */
interface IdentityRequirement {
    /**
     * Returns false when nothing in the refinements calls for an identity document.
     */
    fun isIdentityDocumentRequired(refinements: List<JourneyRefinement>): Boolean
}
