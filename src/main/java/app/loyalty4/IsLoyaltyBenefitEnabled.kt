package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import io.reactivex.Single as a0_2

/**
 * Tells if a Loyalty Benefit is enabled or not.
 */
interface IsLoyaltyBenefitEnabled {
    /**
     * Each LoyaltyBenefit is checked separately, one call per benefit.
     */
    fun isBenefitEnabled(loyaltyBenefit: LoyaltyBenefit): a0_2<Boolean>
}
