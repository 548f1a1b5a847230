/*
 * Contract for fetching the list of loyalty partners as a Single.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartners
import io.reactivex.Single

interface LoyaltyPartnersSource {
    fun execute(): Single<LoyaltyPartners>
}
