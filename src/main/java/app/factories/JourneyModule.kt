/*
 * Dagger module that builds a RiderCancelPresenter from seven injected dependencies, passing each
 * one straight to its constructor with no logic of its own.
 */
package app.factories

import app.journey.routing.TravelStateNavigator
import app.journey.termination.JourneyTerminator
import app.ridercancel.RiderCancelPresenter
import app.state.recovery.StateRecovery
import dagger.Module
import dagger.Provides
import journey.creation.NordaVanUIAction
import journey.creation.NordaVanUIAlternateQuery
import journey.creation.NordaVanView
import reachability.ReachabilityStatusSource

@Module
class JourneyModule {

    /**
     * With no scope annotation on this method, Dagger calls it for every request, so each
     * injection site gets a new presenter.
     */
    @Provides
    fun provideJourneyCreator(
        stateWrapper: StateRecovery,
        quasaDexSelectedUseCase: JourneyTerminator,
        travelStateNavigator: TravelStateNavigator,
        getElraLixCreationUIUseCase: NordaVanUIAlternateQuery,
        clearElraLixCreationUIUseCase: NordaVanUIAction,
        saveNordaVanUIUseCase: NordaVanView,
        reachability: ReachabilityStatusSource
    ): RiderCancelPresenter {
        // The constructor takes arguments by position, so the navigator goes second and the
        // terminator third, which differs from the parameter list. Keep this order in step with
        // the constructor's signature.
        return RiderCancelPresenter(
            stateWrapper,
            travelStateNavigator,
            quasaDexSelectedUseCase,
            getElraLixCreationUIUseCase,
            clearElraLixCreationUIUseCase,
            saveNordaVanUIUseCase,
            reachability
        )
    }
}
