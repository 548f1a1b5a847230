package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails
import io.reactivex.rxjava3.core.Single

/**
 * Supplies loyalty details as one asynchronous result.
 */
interface LoyaltyDetailsSource {
    fun execute(): Single<LoyaltyDetails>
}
