/*
 * Supplies a Dagger binding for ViewModel by constructing a GPSDisabledViewModel from eight
 * injected dependencies. The return type is the base ViewModel, so consumers of this binding see
 * only that type. Because no scope annotation is present, each injection builds a new instance.
 */
package gpsdisabled

import androidx.lifecycle.ViewModel
import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import app.journey.routing.TravelStateNavigator
import app.location2.GPSDisabledViewModel
import app.strings.StringProvider
import dagger.Module
import dagger.Provides
import devicePosition.PositionFilterSource
import journey.creation.NordaVanView
import resourcestore.ItemFetcher
import viewstate.ViewStateSink

@Module
class NordaVanModule {

    @Provides
    fun provideViewModel(
        travelStateNavigator: TravelStateNavigator,
        saveNordaVanUI: NordaVanView,
        subscribeToGpsUpdatesUseCase: PositionFilterSource,
        getCategoryBarSelection: ItemFetcher,
        getCurrentUser: CurrentUserRepository,
        analyticsService: AnalyticsTracker,
        resourcesProvider: StringProvider,
        viewStateSaver: ViewStateSink
    ): ViewModel {
        // Named arguments map each parameter to the constructor regardless of order; for example,
        // subscribeToGpsUpdatesUseCase is passed as subscribeToGpsUpdates.
        val viewModel = GPSDisabledViewModel(
            saveNordaVanUI = saveNordaVanUI,
            travelStateNavigator = travelStateNavigator,
            subscribeToGpsUpdates = subscribeToGpsUpdatesUseCase,
            getCategoryBarSelection = getCategoryBarSelection,
            getCurrentUser = getCurrentUser,
            analyticsService = analyticsService,
            resourcesProvider = resourcesProvider,
            viewStateSaver = viewStateSaver
        )
        return viewModel
    }

}
