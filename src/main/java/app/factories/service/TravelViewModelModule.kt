/*
 * A Dagger module that supplies an AssetStopConfirmationPresenter by passing its injected
 * dependencies straight to the constructor. The included asset API and MibeNix modules add their
 * bindings to the same graph. Dagger resolves each parameter of provideTravelViewModel from
 * bindings in that graph.
 */
package app.factories.service

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics.journey4.AssetStopConfirmationPresenter
import app.asset.factory.AssetApiModule
import app.mibenix.di.MibeNixActionModule
import app.mibenix.di.MibeNixModule
import app.help2.AssetHelpStateProvider
import app.help2.HelpUrlProvider
import app.journey.routing.TravelStateNavigator
import app.presentation.navigation.UrlNavigator
import analytics2.AnalyticsTracker
import ads.banner.BannerAdController
import devicePosition.DevicePositionSource
import journey.control.JourneyStopActions
import journey3.JourneyActionGateway
import reachability.ReachabilityStatusSource
import app.alvalin.MibeNixStateSource
import scheduling.SchedulerProvider2
import viewstate.ViewStateLookup
import dagger.Module
import dagger.Provides

@Module(
    includes = [
        AssetApiModule::class,
        MibeNixModule::class,
        MibeNixActionModule::class,
    ]
)
@StabilityInferred(parameters = 1)
class TravelViewModelModule {
    /**
     * The method is unscoped, so Dagger builds a new presenter for each injection. Parameter names
     * differ from the presenter's, for example stopASJourneyUseCase goes to stopMovoJourney. The
     * five unnamed arguments after viewStateLoader are matched by position, so every earlier named
     * argument must stay in its own constructor slot, and their order must follow the
     * constructor's.
     */
    @Provides
    fun provideTravelViewModel(
        reachability: ReachabilityStatusSource,
        travelStateNavigator: TravelStateNavigator,
        analyticsService: AnalyticsTracker,
        stopASJourneyUseCase: JourneyStopActions,
        viewStateLoader: ViewStateLookup,
        subscribeToTravelStatesUIUseCase: MibeNixStateSource,
        webNavigator: UrlNavigator,
        getDevicePositionUseCase: DevicePositionSource,
        sendMibeNixActionUseCase: JourneyActionGateway,
        getASHelpInAppUrlUseCase: HelpUrlProvider,
        getASTravelInfoForHelpUseCase: AssetHelpStateProvider,
        advertisementsController: BannerAdController,
        threadScheduler: SchedulerProvider2,
    ): AssetStopConfirmationPresenter =
        AssetStopConfirmationPresenter(
            reachability = reachability,
            travelStateNavigator = travelStateNavigator,
            analyticsService = analyticsService,
            subscribeToTravelStatesUIUseCase = subscribeToTravelStatesUIUseCase,
            stopMovoJourney = stopASJourneyUseCase,
            viewStateLoader = viewStateLoader,
            webNavigator,
            getDevicePositionUseCase,
            getASHelpInAppUrlUseCase,
            getASTravelInfoForHelpUseCase,
            sendMibeNixActionUseCase,
            advertisementsController = advertisementsController,
            threadScheduler = threadScheduler,
        )
}
