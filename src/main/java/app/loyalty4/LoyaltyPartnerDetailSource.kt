/*
 * Contract for loading a single loyalty partner's detail, keyed by slug.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerDetail
import io.reactivex.rxjava3.core.Single

interface LoyaltyPartnerDetailSource {
    fun getPartnerDetail(slug: String): Single<LoyaltyPartnerDetail>
}
