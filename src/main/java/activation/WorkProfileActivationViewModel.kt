/*
 * Runs the activation use case each time activate() is called and turns its result into a one-shot
 * outcome event. On completion it tracks CreateSuccessEvent and then emits ContinueWithSuccess;
 * any error emits GoToActivationError. The subscription is added to the inherited store.
 */
package activation

import activation.result.ActivationEffects
import activation.result.ActivationOutcome
import analytics2.AnalyticsTracker
import app.disposal.addTo
import app.mvi.BaseViewModel2
import io.reactivex.rxkotlin.subscribeBy
import app.workprofile.injector.WorkProfileEvent
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import userprofile.CompletableUseCase

internal class WorkProfileActivationViewModel(
    private val activateWorkProfile: CompletableUseCase,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider2
) :
    BaseViewModel2<ActivationEffects, ActivationOutcome>(ActivationEffects()) {

    internal fun onActivationSuccess() {
        analyticsService.track(WorkProfileEvent.CreateSuccessEvent)
        emitEvent(ActivationOutcome.ContinueWithSuccess)
    }

    /**
     * Every error, whatever its type, leads to the same outcome.
     */
    internal fun onActivationFailure(ex: Throwable) {
        emitEvent(ActivationOutcome.GoToActivationError)
    }

    fun activate() {
        activateWorkProfile.execute()
            .applySchedulersCompletable(threadScheduler)
            .subscribeBy(::onActivationFailure, ::onActivationSuccess)
            .addTo(store)
    }
}
