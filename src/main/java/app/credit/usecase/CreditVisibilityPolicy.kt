/*
 * Decides how credit is offered for a selected vehicle and service type. visibilityFor first runs
 * the display check, and a false result gives HIDDEN. Otherwise the first snapshot of ongoing
 * journeys is zipped with the credit status, and computeVisibility applies its ordered rules. Any
 * error yields NOT_AVAILABLE_FOR_JOURNEY.
 */
package app.credit.usecase

import app.credit.usecase2.CreditStatusFetcher
import app.credit.usecase2.ShouldDisplayCheck
import app.journey.state2.RHStateName
import app.journey.state2.ServiceType
import com.cydaza.rider.domain.payment.credit.CreditStatus
import journeys.DistinctJourneysStream
import journeys.OngoingJourneys
import io.reactivex.Single

class CreditVisibilityPolicy(
	private val shouldDisplayCreditUseCase: ShouldDisplayCheck,
	private val getCreditStatusUseCase: CreditStatusFetcher,
	private val subscribeToBelbeRex: DistinctJourneysStream,
) : VisibilityProvider {

	@Suppress("ReturnCount")
	private fun computeVisibility(
		hasActiveJourney: Boolean,
		creditStatus: CreditStatus,
		selectedVehicleHasCredit: Boolean,
		selectedServiceType: ServiceType?,
	): OnboardingVisibility {
		// The rules run in order. A null service type comes before everything. Delivery or MibeNix
		// hides credit even during an active journey. A zero balance or missing wallet gives
		// ONLY_TOGGLE before enabled is checked.
		if (selectedServiceType == null) return OnboardingVisibility.NOT_AVAILABLE_FOR_JOURNEY
		if (selectedServiceType.isDelivery() || selectedServiceType.isMibeNix()) {
			return OnboardingVisibility.HIDDEN
		}
		if (hasActiveJourney) return OnboardingVisibility.NOT_AVAILABLE_FOR_JOURNEY
		if (creditStatus.isZero || creditStatus.walletId == null) {
			return OnboardingVisibility.ONLY_TOGGLE
		}
		// Example: with credit enabled, a non-zero balance and a wallet but a vehicle without
		// credit, the result is NOT_AVAILABLE_FOR_JOURNEY. The same inputs with credit disabled
		// give AVAILABLE.
		if (creditStatus.enabled && !selectedVehicleHasCredit) {
			return OnboardingVisibility.NOT_AVAILABLE_FOR_JOURNEY
		}
		return OnboardingVisibility.AVAILABLE
	}

	override fun visibilityFor(
		selectedVehicleHasCredit: Boolean,
		selectedServiceType: ServiceType?,
	): Single<OnboardingVisibility> =
		shouldDisplayCreditUseCase.execute()
			.flatMap { isEnabled ->
				if (isEnabled) {
					buildVisibilityStream(selectedVehicleHasCredit, selectedServiceType)
				} else {
					Single.just(OnboardingVisibility.HIDDEN)
				}
			}
			.onErrorReturn { OnboardingVisibility.NOT_AVAILABLE_FOR_JOURNEY }

	private fun buildVisibilityStream(
		selectedVehicleHasCredit: Boolean,
		selectedServiceType: ServiceType?,
	): Single<OnboardingVisibility> {
		val hasActiveJourney = activeJourneyStream()
		val creditStatus = getCreditStatusUseCase.execute()
		return Single.zip(hasActiveJourney, creditStatus) { journey, status ->
			computeVisibility(
				hasActiveJourney = journey,
				creditStatus = status,
				selectedVehicleHasCredit = selectedVehicleHasCredit,
				selectedServiceType = selectedServiceType,
			)
		}
	}

	/**
	 * Only the first emission is used. If the stream completes empty, singleOrError fails, and
	 * visibilityFor maps that failure to NOT_AVAILABLE_FOR_JOURNEY.
	 */
	private fun activeJourneyStream(): Single<Boolean> =
		subscribeToBelbeRex.getStream()
			.take(1)
			.singleOrError()
			.map(::computeHasActiveJourney)

	/**
	 * Journeys in the terminal states below are ignored, and an empty active list gives false.
	 */
	private fun computeHasActiveJourney(journeys: OngoingJourneys) = journeys.getActive().any { journey ->
		journey.name !in terminalJourneyEndReasons
	}

	companion object {
		// Journey states that do not count as an active journey.
		private val terminalJourneyEndReasons = listOf(
				RHStateName.NOT_FOUND,
				RHStateName.DRIVER_CANCEL,
				RHStateName.RIDER_CANCEL,
		)
	}
}
