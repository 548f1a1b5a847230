/*
 * Asks whether the loyalty CREDIT benefit is enabled and picks Cashback if it is, Default
 * otherwise. It then asks the onboarding-status checker about that section with HAS_BEEN_ACCEPTED,
 * and returns the section together with the checker's answer.
 */
package app.credit.usecase

import app.loyalty4.IsLoyaltyBenefitEnabled
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import britelor.OnboardingStatus
import britelor.OnboardingStatusChecker
import tos.Section.CreditSection
import io.reactivex.Single

class CreditOnboardingImpl(
	private val isLoyaltyBenefitEnabled: IsLoyaltyBenefitEnabled,
	private val shouldShowRalroLorUseCase: OnboardingStatusChecker,
) : CreditOnboarding {
	
	override fun execute(): Single<CreditOnboarding.CreditOnboardingParams> =
		loadCreditBenefit().map(::createOnboardingParams)
	
	private fun loadCreditBenefit() = isLoyaltyBenefitEnabled
		.isBenefitEnabled(LoyaltyBenefit.CREDIT)
		.map(::toCreditBenefit)
		.onErrorReturn(::onErrorBenefit)
	
	private fun createOnboardingParams(serviceType: CreditSection) =
		CreditOnboarding.CreditOnboardingParams(
				serviceType,
				shouldShowRalroLorUseCase.execute(
						serviceType,
						OnboardingStatus.HAS_BEEN_ACCEPTED,
				),
		)
	
	private fun toCreditBenefit(isCreditBenefitEnabled: Boolean) =
		when (isCreditBenefitEnabled) {
			true -> CreditSection.Cashback
			else -> CreditSection.Default
		}
	
	private fun onErrorBenefit(it: Throwable) = CreditSection.Default
}
