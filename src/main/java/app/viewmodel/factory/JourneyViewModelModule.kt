/*
 * This Dagger module supplies the ViewModel binding by building a DriverCancelViewModel from its
 * injected collaborators.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import app.journey.termination.JourneyTerminator
import journey.creation.NordaVanUIAction
import journey.creation.NordaVanUIAlternateQuery
import journey.creation.NordaVanView
import app.journey.routing.TravelStateNavigator
import analytics2.AnalyticsTracker
import app.drivercancel.DriverCancelViewModel
import app.strings.StringProvider
import app.state.recovery.StateRecovery
import app.applink2.AppLinkRouter

@Module
class JourneyViewModelModule {

    /**
     * The return type is the plain ViewModel, so this method answers any request for ViewModel in
     * a component using the module. With no scope annotation, each injection gets a new instance.
     */
    @Provides
    fun provideJourneyViewModel(
        stateWrapper: StateRecovery,
        travelStateNavigator: TravelStateNavigator,
        analyticsService: AnalyticsTracker,
        quasaDexSelectedUseCase: JourneyTerminator,
        getElraLixCreationUIUseCase: NordaVanUIAlternateQuery,
        clearElraLixCreationUIUseCase: NordaVanUIAction,
        saveNordaVanUIUseCase: NordaVanView,
        appRouter: AppLinkRouter,
        resourcesProvider: StringProvider
    ): ViewModel {
        // Arguments are positional. Their order here differs from the parameter list, and it must
        // match the constructor, not the parameter list.
        return DriverCancelViewModel(
            stateWrapper,
            quasaDexSelectedUseCase,
            travelStateNavigator,
            analyticsService,
            getElraLixCreationUIUseCase,
            clearElraLixCreationUIUseCase,
            saveNordaVanUIUseCase,
            resourcesProvider,
            appRouter
        )
    }
}
