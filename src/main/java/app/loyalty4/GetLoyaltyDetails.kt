package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails
import io.reactivex.Single as a0_2

/**
 * Contract for obtaining the [LoyaltyDetails].
 */
fun interface GetLoyaltyDetails {

    /**
     * @return a single emitting the [LoyaltyDetails] that contains the loyalty details information.
     */
    fun execute(): a0_2<LoyaltyDetails>
}
