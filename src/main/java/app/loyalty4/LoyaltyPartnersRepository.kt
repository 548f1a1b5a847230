/*
 * Fetches the loyalty partner list by passing straight through to LoyaltyUseCase's getPartners.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartners
import io.reactivex.Single
import loyalty3.LoyaltyUseCase

class LoyaltyPartnersRepository(
    private val resource: LoyaltyUseCase
) : LoyaltyPartnersSource {
    override fun execute(): Single<LoyaltyPartners> = resource.getPartners()
}
