/*
 * Fetches a partner's detail by slug and rejects any detail whose hasValidData returns false. The
 * check throws inside map, so the Single fails with an IllegalStateException naming the slug.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerDetail
import loyalty3.LoyaltyUseCase
import io.reactivex.Single as a0_2

class PartnerDetailRepositoryImpl(
    private val resource: LoyaltyUseCase,
) : PartnerDetailRepository {
    override fun fetchPartnerDetail(slug: String): a0_2<LoyaltyPartnerDetail> =
        resource.fetchPartnerDetail(slug)
            .map { detail ->
                check(detail.hasValidData()) { "Invalid data for partner $slug: $detail" }
                detail
            }
}
