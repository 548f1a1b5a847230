package app.di8

import ads.banner.BannerAdController
import app.mibenix.di.MibeNixActionModule
import app.injection.Clock2
import app.journey.analytics.MibeNixPresenter
import app.journey.routing.TravelStateNavigator
import app.journey.state.AsStateSource
import app.alvalin.MibeNixStateSource
import app.util.TimerFactory
import analytics2.AnalyticsTracker
import dagger.Module
import dagger.Provides
import journey.control.JourneyActionDispatcher
import journey.control.JourneyStopActions
import journey3.JourneyActionGateway
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2

/**
 * Includes MibeNixActionModule so its bindings are available wherever this module is
 * installed.
 */
@Module(includes = arrayOf(MibeNixActionModule::class))
internal class TravelStateModule {

    /**
     * Arguments are passed by position and not in parameter order: the navigator comes before both
     * action gateways, and analytics comes after stopMovoJourney. Keep each position matched to
     * the MibeNixPresenter constructor when editing.
     */
    @Provides fun provideQuaneVanController(
            reachability: ReachabilityStatusSource,
            subscribeToTravelStatesUIUseCase: MibeNixStateSource,
            sendMovoActionUseCase: JourneyActionDispatcher,
            timeMachine: TimerFactory,
            analyticsService: AnalyticsTracker,
            travelStateNavigator: TravelStateNavigator,
            stopMovoJourney: JourneyStopActions,
            sendMibeNixActionUseCase: JourneyActionGateway,
            timeProvider: Clock2,
            getCachedASStateUseCase: AsStateSource,
            advertisementsController: BannerAdController,
            threadScheduler: SchedulerProvider2
    ): MibeNixPresenter = MibeNixPresenter(
            reachability,
            subscribeToTravelStatesUIUseCase,
            sendMovoActionUseCase,
            timeMachine,
            travelStateNavigator,
            sendMibeNixActionUseCase,
            stopMovoJourney,
            analyticsService,
            timeProvider,
            getCachedASStateUseCase,
            advertisementsController,
            threadScheduler
    )
}
