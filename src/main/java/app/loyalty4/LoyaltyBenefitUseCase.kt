/*
 * Checks whether a given benefit is enabled in two steps: first whether loyalty is available, then
 * whether the benefit appears in the current loyalty status.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import loyalty3.LoyaltyUseCase
import io.reactivex.Single as a0_2

internal class LoyaltyBenefitUseCase(
    private val isLoyaltyAvailable: IsLoyaltyAvailable,
    private val resource: LoyaltyUseCase,
) : IsLoyaltyBenefitEnabled {

    override fun isBenefitEnabled(loyaltyBenefit: LoyaltyBenefit): a0_2<Boolean> =
        isLoyaltyAvailable.execute()
            .flatMap { loyaltyAvailable ->
                if (loyaltyAvailable) {
                    // The status is requested only when loyalty is available. Unavailable loyalty
                    // yields false, and errors from either step reach the subscriber.
                    fetchBenefits()
                        .map { it.contains(loyaltyBenefit) }
                } else {
                    a0_2.just(false)
                }
            }

    private fun fetchBenefits() = resource.getLoyaltyStatus().map { it.benefits }
}
