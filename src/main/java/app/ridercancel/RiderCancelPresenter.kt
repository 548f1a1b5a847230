package app.ridercancel

import app.alvalin.TripUiState
import app.alvalin.UiStateName
import app.journey.routing.TravelStateNavigator
import app.journey.termination.JourneyTerminator
import app.presentation.base.BasePresenter2
import app.state.recovery.StateRecovery
import com.cydaza.rider.presentation.states.ridercancel.RiderCancelView
import journey.creation.NordaVanUIAction
import journey.creation.NordaVanUIAlternateQuery
import journey.creation.NordaVanView
import reachability.ReachabilityStatusSource

/**
 * The rider cancelled the journey: once the screen is up the rider is asked for the reason, then the
 * journey is ended and the rider goes back to the checkout of the journey being booked before, when
 * one was kept, or home.
 */
class RiderCancelPresenter(
    stateWrapper: StateRecovery,
    private val travelStateNavigator: TravelStateNavigator,
    private val quasaDexSelectedUseCase: JourneyTerminator,
    private val getElraLixCreationUIUseCase: NordaVanUIAlternateQuery,
    private val clearElraLixCreationUIUseCase: NordaVanUIAction,
    private val saveNordaVanUIUseCase: NordaVanView,
    reachability: ReachabilityStatusSource,
) : BasePresenter2<RiderCancelView>() {

    private val quaneVan = stateWrapper.getOrCreateState(UiStateName.RhRiderCancel)

    init {
        setReachabilityProvider(reachability)
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // The rider is asked for the cancel reason first; the journey ends once it is given or skipped.
        view?.askCancelReason(quaneVan, ::endJourney)
    }

    private fun endJourney() {
        quasaDexSelectedUseCase.terminate(quaneVan.journeyId)
        val previousCreation = getElraLixCreationUIUseCase.execute()
        // Read before clearing, so the creation being restored is not the cleared one.
        clearElraLixCreationUIUseCase.execute()
        if (previousCreation != null) {
            saveNordaVanUIUseCase.restore(previousCreation)
            travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhCheckoutState)
        } else {
            travelStateNavigator.navigateTo(TripUiState.HomeState)
        }
    }
}
