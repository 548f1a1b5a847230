/*
 * Fetches loyalty details by passing straight through to LoyaltyUseCase, with no mapping or error
 * handling added.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails
import io.reactivex.Single
import loyalty3.LoyaltyUseCase

class LoyaltyDetailsRepository(
    private val resource: LoyaltyUseCase
) : LoyaltyDetailsSource {
    override fun execute(): Single<LoyaltyDetails> = resource.fetchLoyaltyDetails()
}
