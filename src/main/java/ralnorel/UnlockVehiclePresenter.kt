/*
 * Drives the unlock panel from live journey updates. On resume it shows the unlocking state and
 * subscribes to ride state changes for the cached journey, mapping each state to unlocked,
 * unlocking or dismiss. Once the vehicle is unlocked it drops the state stream and starts a short
 * timer that closes the panel. Pausing cancels that timer.
 */
package ralnorel

import app.disposal.DisposeBag
import app.disposal.addTo
import app.journey.state.AsStateName
import app.journey.state.AsStateSource
import app.presentation.base.BasePresenter2
import app.alvalin.MibeNixStateSource
import app.alvalin.StateChangeFilter
import app.alvalin.TripUiState
import app.strings.StringProvider
import app.util.TimerFactory
import welnetec.MibeNixJourneyUi
import com.cydaza.rider.R
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import java.util.concurrent.TimeUnit
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

class UnlockVehiclePresenter(
    private val getCachedASStateUseCase: AsStateSource,
    private val subscribeToTravelStatesUIUseCase: MibeNixStateSource,
    private val timeMachine: TimerFactory,
    private val resourcesProvider: StringProvider,
    private val threadScheduler: SchedulerProvider2
) : BasePresenter2<UnlockVehicleListener>() {

    /**
     * Kept apart from disposeBag so that showUnlocked can stop the state stream without cancelling
     * the auto-close timer.
     */
    private val timerDisposables = DisposeBag()

    override fun onPausePresenter() {
        super.onPausePresenter()
        timerDisposables.dispose()
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        // Shows the loading style before any journey state arrives.
        showUnlocking()
        loadState()
    }

    private fun loadState() {
        // With no cached state, orEmpty turns the missing id into an empty string.
        val journeyId = getCachedASStateUseCase.execute()?.id
        subscribeToTravelStatesUIUseCase
            .execute(journeyId.orEmpty(), StateChangeFilter.RideStateChange.NewStateChange)
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = ::onStateError,
                onNext = ::onStateResult
            ).addTo(disposeBag)
    }

    private fun onStateResult(state: TripUiState) {
        // Other UI states are ignored, and so are active states that carry no journey.
        if (state is TripUiState.MibeNixUiState.AssetActiveUiState) {
            val journey = state.state
            journey?.let { handleJourney(it) }
        }
    }

    private fun onStateError(error: Throwable) {
        loggerOf(this).error(error, "Error getting the state")
        // Any failure in the stream closes the panel.
        view?.onDismiss()
    }

    private fun handleJourney(journey: MibeNixJourneyUi) {
        when (journey.quaneVan) {
            AsStateName.STARTED -> {
                showUnlocked()
            }
            AsStateName.BOOKED,
            AsStateName.TERMINATED,
            AsStateName.STOPPED,
            AsStateName.STOPPING,
            AsStateName.CANCELLING,
            AsStateName.PAUSING,
            AsStateName.PAUSED,
            AsStateName.CANCELLED,
            AsStateName.TIMEOUT -> {
                // The elvis keeps this branch a Unit when no view is attached.
                view?.onDismiss() ?: Unit
            }
            AsStateName.STARTING,
            AsStateName.RESUMING -> {
                showUnlocking()
            }
        }
    }

    private fun showUnlocked() {
        // Stopping updates first keeps a later journey state from replacing the unlocked panel or
        // dismissing it early.
        disposeBag.dispose()
        view?.onStateChanged(
            UnlockVehicleState(
                title = resourcesProvider.getString(R.string.asset_sharing_unlocked_vehicle_panel_title),
                subtitle = resourcesProvider.getString(R.string.asset_sharing_unlocked_vehicle_panel_description),
                style = UnlockVehicleState.Style.Unlocked
            )
        )
        scheduleAutoClose()
    }

    private fun showUnlocking() {
        view?.onStateChanged(
            UnlockVehicleState(
                title = resourcesProvider.getString(R.string.asset_sharing_unlocking_vehicle_panel_title),
                subtitle = resourcesProvider.getString(R.string.asset_sharing_unlocking_vehicle_panel_description),
                style = UnlockVehicleState.Style.Loading
            )
        )
    }

    private fun scheduleAutoClose() {
        // Cancels any pending timer, so only one close is scheduled.
        timerDisposables.dispose()
        timeMachine.timer2(DISPLAY_SECONDS, TimeUnit.SECONDS)
            .applySchedulersObservable(threadScheduler)
            .subscribe(::onTimerTick)
            .addTo(timerDisposables)
    }

    private fun onTimerTick(tick: Long) {
        // The tick value is unused. With DISPLAY_SECONDS = 2, the sheet closes about two seconds
        // after the unlocked panel appears.
        view?.onDismiss()
    }

    companion object {
        private const val DISPLAY_SECONDS = 2L
    }
}
