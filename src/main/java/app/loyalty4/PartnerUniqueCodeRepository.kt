package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerUniqueCode
import io.reactivex.Single as a0_2

/**
 * Provides a partner's unique code, looked up by the partner slug.
 */
fun interface PartnerUniqueCodeRepository {

    /**
     * @return a single emitting the [LoyaltyPartnerUniqueCode] that contains the Unique Code for this user and this partner.
     */
    fun fetchPartnerUniqueCode(partnerSlug: String): a0_2<LoyaltyPartnerUniqueCode>
}
