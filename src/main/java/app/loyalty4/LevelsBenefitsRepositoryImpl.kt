/*
 * Provides LevelsBenefits by fetching the full loyalty details from LoyaltyUseCase and keeping
 * only their levelsBenefits field. Errors pass through unchanged.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LevelsBenefits
import loyalty3.LoyaltyUseCase
import io.reactivex.Single as a0_2

class LevelsBenefitsRepositoryImpl(
    private val resource: LoyaltyUseCase,
) : LevelsBenefitsSource {
    override fun execute(): a0_2<LevelsBenefits> =
        resource.fetchLoyaltyDetails()
            .map { it.levelsBenefits }
}
