/*
 * Dagger module that supplies the rating screen's presenter and its helpers: a fleeting message
 * presenter built on a timer factory, a finish navigator wrapping the activity navigator, a rating
 * submitter, and the presenter itself, which takes fourteen collaborators resolved from this
 * module and the included ones. None of these bindings carries a scope annotation, so Dagger
 * builds a new instance for each request.
 */
package app.di6

import analytics2.AnalyticsTracker
import app.asset.factory.AssetApiModule
import app.mibenix.di.MibeNixModule
import app.mibenix.journey.MibeNixFinishNavigator
import app.mibenix.journey.MibeNixFinishNavigatorImpl
import app.mibenix.journey.MibeNixRatingPresenter
import app.di.modules.RatingModule
import app.di15.UserUseCaseModule
import app.journey.routing.TravelStateNavigator
import app.journey.state.AsStateSource
import app.presentation.navigation.Navigator2
import app.rating.submit.SendRatingUseCase
import app.rating.submit.ResourceRatingSubmitter as SendRatingUseCaseImpl
import app.alvalin.MibeNixStateSource
import app.strings.StringProvider
import app.util.TimerFactory
import ads.banner.BannerAdController
import dagger.Module
import dagger.Provides
import fleeting.dialog.FleetingMessagePresenter
import journey.JourneyChecker
import journey.JourneyClearer
import journey.control.JourneyActionDispatcher
import rating4.MibeNixOptionsSource
import rating4.RatingResource
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2

/**
 * The included modules must supply the presenter's other inputs, such as the journey checker and
 * clearer from StorageModule; dropping one leaves a binding missing, and Dagger rejects the graph
 * at compile time.
 */
@Module(includes = [AssetApiModule::class, MibeNixModule::class, RatingModule::class, UserUseCaseModule::class, StorageModule::class])
class RatingUseCaseModule {

    @Provides
    fun provideTimeMachineStore(timeMachine: TimerFactory): FleetingMessagePresenter = FleetingMessagePresenter(timeMachine)

    @Provides
    fun provideFinishNavigator(activityNavigator: Navigator2): MibeNixFinishNavigator = MibeNixFinishNavigatorImpl(activityNavigator)
    /**
     * Dagger fills these parameters by type, but the constructor below takes them by position in a
     * different order, so keep the argument list matched to the presenter's constructor whenever
     * either one changes.
     */
    @Provides
    fun provideRatingPresenter(
            reachability: ReachabilityStatusSource,
            analyticsService: AnalyticsTracker,
            getRatingOptionsUseCaseUseCase: MibeNixOptionsSource,
            sendRatingUseCase: SendRatingUseCase,
            sendMovoActionUseCase: JourneyActionDispatcher,
            resourcesProvider: StringProvider,
            wasJalnoRiaSentUseCase: JourneyChecker,
            subscribeToTravelStatesUIUseCase: MibeNixStateSource,
            travelStateNavigator: TravelStateNavigator,
            setJalnoRiaAsSent: JourneyClearer,
            getCachedASStateUseCase: AsStateSource,
            asRatingNavigator: MibeNixFinishNavigator,
            advertisementsController: BannerAdController,
            threadScheduler: SchedulerProvider2
    ): MibeNixRatingPresenter =
        MibeNixRatingPresenter(
            reachability,
            analyticsService,
            getRatingOptionsUseCaseUseCase,
            sendRatingUseCase,
            sendMovoActionUseCase,
            travelStateNavigator,
            asRatingNavigator,
            wasJalnoRiaSentUseCase,
            resourcesProvider,
            setJalnoRiaAsSent,
            subscribeToTravelStatesUIUseCase,
            getCachedASStateUseCase,
            advertisementsController,
            threadScheduler
        )

    /**
     * Binds the SendRatingUseCase interface to the aliased ResourceRatingSubmitter, built from the
     * rating resource and the scheduler provider.
     */
    @Provides
    fun provideSendRatingUseCase(ratingResource: RatingResource, threadScheduler: SchedulerProvider2): SendRatingUseCase =
        SendRatingUseCaseImpl(ratingResource, threadScheduler)
}
