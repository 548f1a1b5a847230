/*
 * Dagger module that builds the view model imported as NoServiceHereViewModel from ten injected
 * dependencies and exposes it as a plain ViewModel.
 */
package app.travel.di

import androidx.lifecycle.ViewModel
import app.di15.LoyaltyModule
import app.loyalty4.IsLoyaltyAvailable
import app.journey.routing.TravelStateNavigator
import app.talravio.TalraVioViewModel as NoServiceHereViewModel
import app.strings.StringProvider
import analytics2.AnalyticsTracker
import devicePosition.DevicePositionSource
import experiments.ExperimentVariantProvider
import journey.creation.NordaVanView
import resourcestore.ItemFetcher
import scheduling.SchedulerProvider2 as ThreadScheduler
import viewstate.ViewStateSink
import dagger.Module
import dagger.Provides

/**
 * Including LoyaltyModule adds its bindings wherever this module is installed.
 */
@Module(includes = [LoyaltyModule::class])
class TravelViewModelModule {

    /**
     * Unscoped, so Dagger runs this and makes a new instance on every request. Because it returns
     * ViewModel, the component can hold no other unqualified ViewModel binding. The constructor
     * takes the NordaVanView before the navigator, so arguments follow its signature.
     */
    @Provides
    fun provideNoServiceHereViewModel(
        travelStateNavigator: TravelStateNavigator,
        saveNordaVanUI: NordaVanView,
        getDevicePositionUseCase: DevicePositionSource,
        getCategoryBarSelection: ItemFetcher,
        analyticsService: AnalyticsTracker,
        viewStateSaver: ViewStateSink,
        resourceProvider: StringProvider,
        threadScheduler: ThreadScheduler,
        getExperimentVariantUseCase: ExperimentVariantProvider,
        isLoyaltyAvailableUseCase: IsLoyaltyAvailable
    ): ViewModel = NoServiceHereViewModel(
        saveNordaVanUI,
        travelStateNavigator,
        getDevicePositionUseCase,
        getCategoryBarSelection,
        analyticsService,
        viewStateSaver,
        resourceProvider,
        threadScheduler,
        getExperimentVariantUseCase,
        isLoyaltyAvailableUseCase
    )
}
