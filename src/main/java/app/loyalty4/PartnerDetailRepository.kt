/*
 * Contract for fetching one partner's LoyaltyPartnerDetail, identified by its slug, as a Single.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerDetail
import io.reactivex.Single as a0_2

/**
 * Interacts with [LoyaltyPartnerDetail]s
 */
interface PartnerDetailRepository {

    fun fetchPartnerDetail(
        slug: String,
    ): a0_2<LoyaltyPartnerDetail>
}
