/*
 * Dagger module that builds the travel-state presenter from twelve injected collaborators. The
 * presenter's own dependencies come from whatever bindings the graph holds, including those of the
 * two included modules.
 */
package app.injection4

import app.analytics.journey2.MibeNixPresenter
import app.asset.factory.AssetApiModule
import app.mibenix.di.MibeNixModule
import app.injection.Clock2
import app.journey.routing.TravelStateNavigator
import app.journey.state.AsStateSource
import app.alvalin.MibeNixStateSource
import app.strings.StringProvider
import app.util.TimerFactory
import ads.banner.BannerAdController
import analytics.AnalyticsService2
import dagger.Module
import dagger.Provides
import journey.control.JourneyActionDispatcher
import journey.control.JourneyStopActions
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2

/**
 * Installing this module also installs AssetApiModule and MibeNixModule, so their bindings are
 * part of any component that uses this one.
 */
@Module(includes = [AssetApiModule::class, MibeNixModule::class])
class TravelStateModule {

    /**
     * With no scope annotation, Dagger runs this method on every request, so each injection site
     * receives its own presenter instance.
     */
    @Provides
    fun provideTravelStatePresenter(
        reachability: ReachabilityStatusSource,
        travelStateNavigator: TravelStateNavigator,
        analyticsService: AnalyticsService2,
        sendMovoActionUseCase: JourneyActionDispatcher,
        subscribeToTravelStatesUIUseCase: MibeNixStateSource,
        timeMachine: TimerFactory,
        stopASJourneyUseCase: JourneyStopActions,
        timeProvider: Clock2,
        getCachedASStateUseCase: AsStateSource,
        resourcesProvider: StringProvider,
        threadScheduler: SchedulerProvider2,
        advertisementsController: BannerAdController,
    ): MibeNixPresenter {
        // Named arguments bind each value by parameter name, not position. Several names differ,
        // such as travelStateNavigator becoming navigator. The order also differs, with
        // stopASJourneyUseCase and timeMachine swapped, so reordering either list cannot silently
        // mismatch types that happen to line up.
        return MibeNixPresenter(
            reachability = reachability,
            navigator = travelStateNavigator,
            analyticsService = analyticsService,
            sendMovoActionUseCase = sendMovoActionUseCase,
            subscribeToTravelStatesUseCase = subscribeToTravelStatesUIUseCase,
            stopASJourneyUseCase = stopASJourneyUseCase,
            timeMachine = timeMachine,
            timeProvider = timeProvider,
            resourcesProvider = resourcesProvider,
            getCachedASStateUseCase = getCachedASStateUseCase,
            advertisementsController = advertisementsController,
            threadScheduler = threadScheduler
        )
    }
}
