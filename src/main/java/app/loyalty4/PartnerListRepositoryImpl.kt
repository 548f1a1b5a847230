/*
 * Lists loyalty partners by requesting the partner list from LoyaltyUseCase and emitting only its
 * list field.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerEntry
import loyalty3.LoyaltyUseCase
import io.reactivex.Single as a0_2

class PartnerListRepositoryImpl(
    private val resource: LoyaltyUseCase,
) : PartnerListSource {
    override fun execute(): a0_2<List<LoyaltyPartnerEntry>> =
        resource.getPartnerList()
            .map { it.list }
}
