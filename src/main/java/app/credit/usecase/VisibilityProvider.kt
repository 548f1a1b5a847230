/*
 * Contract for credit visibility given vehicle credit support and an optional service type.
 */
package app.credit.usecase

import app.journey.state2.ServiceType
import io.reactivex.Single

interface VisibilityProvider {

	fun visibilityFor(
		selectedVehicleHasCredit: Boolean,
		selectedServiceType: ServiceType?,
	): Single<OnboardingVisibility>
}
