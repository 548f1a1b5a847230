/*
 * Loads one loyalty partner's detail by slug from LoyaltyUseCase, and fails the Single when the
 * loaded detail lacks valid data.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerDetail
import io.reactivex.rxjava3.core.Single
import loyalty3.LoyaltyUseCase

class LoyaltyPartnerDetailRepository(
    private val resource: LoyaltyUseCase
) : LoyaltyPartnerDetailSource {
    override fun getPartnerDetail(slug: String): Single<LoyaltyPartnerDetail> {
        return Single.fromPublisher(resource.getPartnerDetail(slug).toFlowable())
            .map { it.validatePartnerDetail(slug) }
    }

    /**
     * error throws IllegalStateException inside map, so invalid data reaches subscribers as an
     * error whose message names the slug.
     */
    private fun LoyaltyPartnerDetail.validatePartnerDetail(slug: String): LoyaltyPartnerDetail = apply {
        if (!hasValidData()) {
            error("Invalid data for partner $slug: $this")
        }
    }
}
