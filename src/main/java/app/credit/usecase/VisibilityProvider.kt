package app.credit.usecase

import app.journey.state2.ServiceType
import wl0.Single

interface VisibilityProvider {

	fun visibilityFor(
		selectedVehicleHasCredit: Boolean,
		selectedServiceType: ServiceType?,
	): Single<OnboardingVisibility>
}
