package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import loyalty3.LoyaltyUseCase
import wl0.a0_2

internal class LoyaltyBenefitUseCase(
    private val isLoyaltyAvailable: IsLoyaltyAvailable,
    private val resource: LoyaltyUseCase,
) : IsLoyaltyBenefitEnabled {

    /**
     * A benefit counts as enabled only if loyalty is available and the loyalty status lists that
     * benefit.
     */
    override fun isBenefitEnabled(loyaltyBenefit: LoyaltyBenefit): a0_2<Boolean> =
        isLoyaltyAvailable.execute()
            .v { loyaltyAvailable ->
                if (loyaltyAvailable) {
                    fetchBenefits()
                        .E { it.contains(loyaltyBenefit) }
                } else {
                    // Unavailable: benefits are not requested.
                    a0_2.D(false)
                }
            }

    /**
     * Benefits come from the loyalty status; there is no separate request.
     */
    private fun fetchBenefits() = resource.getLoyaltyStatus().E { it.benefits }
}
