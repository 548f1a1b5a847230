/*
 * Adds a checkout event stream to the journey estimation presenter contract.
 */
package checkout.events

import app.journey7.JourneyEstimationPresenter
import kotlinx.coroutines.flow.Flow

interface CheckoutEventSource : JourneyEstimationPresenter {
	val eventFlow: Flow<CheckoutEvent>
}
