/*
 * Requires an identity document only when some refinement prompts for one and the current user's
 * national ID is missing or blank.
 */
package identity

import com.cydaza.rider.domain.refinements.JourneyRefinement
import app.user3.UserRepository

class NationalIdRequirement(private val userResource: UserRepository) :
    IdentityRequirement {

    override fun isIdentityDocumentRequired(refinements: List<JourneyRefinement>): Boolean =
        containsIdentityPrompt(refinements).let {
            if (it) {
                // The user is fetched only after a prompt is found. A null ID becomes empty
                // through orEmpty and so counts as missing.
                val currentUser = userResource.getCurrentUserFiltered()
                !hasNationalId(currentUser.nationalIDNumber.orEmpty())
            } else {
                false
            }
        }

    fun hasNationalId(nationalId: String) = nationalId.isNotBlank()

    fun containsIdentityPrompt(refinements: List<JourneyRefinement>) =
        (refinements.isNotEmpty() &&
            refinements.any { it is JourneyRefinement.PromptForIdentityDocument })
}
