/*
 * Contract for loyalty details, re-declaring GetLoyaltyDetails' execute with a LoyaltyDetails
 * Single.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails
import io.reactivex.Single

interface LoyaltyDetailsSource : GetLoyaltyDetails {
    override fun execute(): Single<LoyaltyDetails>
}
