package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerEntry
import io.reactivex.Single as a0_2

/**
 * Fetches a list of [LoyaltyPartnerEntry]s.
 *
 */
interface PartnerListSource {
    /**
     * Emits partner entries as a plain list, without any wrapper.
     */
    fun execute(): a0_2<List<LoyaltyPartnerEntry>>
}
