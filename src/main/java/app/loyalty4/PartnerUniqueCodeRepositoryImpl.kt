/*
 * Obtains a partner's unique code by calling LoyaltyUseCase.claimPartnerCode with the slug on
 * every fetch, and returns that Single unchanged.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerUniqueCode
import loyalty3.LoyaltyUseCase
import io.reactivex.Single as a0_2

class PartnerUniqueCodeRepositoryImpl(
    private val loyaltyResource: LoyaltyUseCase
) : PartnerUniqueCodeRepository {

    override fun fetchPartnerUniqueCode(partnerSlug: String): a0_2<LoyaltyPartnerUniqueCode> {
        return loyaltyResource.claimPartnerCode(partnerSlug)
    }
}
