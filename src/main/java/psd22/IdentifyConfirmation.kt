package psd22

import teltenor.OnboardingAction
import scheduling.SchedulerProvider
import scheduling.applySchedulers
import io.reactivex.Observable as r_2

/**
 * Identifies the shopper of a [Psd2ConfirmationModel] through [Psd2Resource.identify]
 * and applies the thread schedulers to the result.
 */
class IdentifyConfirmation(private val resource: Psd2Resource, private val threadScheduler: SchedulerProvider) : ConfirmationPort {
	/**
	 * Always passes a non-null actionSource.
	 */
	override fun confirm(confirmation: Psd2ConfirmationModel, actionSource: OnboardingAction): r_2<Psd2Result> =
			resource.identify(confirmation, actionSource)
					.applySchedulers(threadScheduler)
}
