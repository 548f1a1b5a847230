/*
 * Dagger module that wires the journey rating screen and pulls in the SOS, rating, tips and
 * EvsaVia bindings through its includes, so those modules' bindings are part of the same graph.
 * provideActivityNavigator binds RatingNavigation to a JourneyRatingNavigator around the
 * JourneyBaseActivity, and provideJourneyBaseState takes that RatingNavigation as a parameter, so
 * Dagger builds the navigator first and passes it into the RatingPresenter. Neither method carries
 * a scope annotation, so Dagger calls them again for each injection and each consumer gets a new
 * navigator and presenter.
 */
package journey.di

import androidx.compose.runtime.internal.StabilityInferred
import ads.banner.BannerAdController
import app.di.modules.RatingModule
import app.di.modules.EvsaViaActionModule
import app.di.tips.TipsModule
import app.journey.creation.Command
import app.journey.ratings.JourneyRatingNavigator
import app.journey.ratings.RatingNavigation
import app.journey.ratings.RatingPresenter
import app.journey.routing.TravelStateNavigator
import app.journey.termination.JourneyTerminator
import app.presentation.navigation.Navigator2
import app.remotesettings2.RemoteSettingsReader
import app.state.recovery.StateRecovery
import app.state2.StateReader
import app.strings.StringProvider
import analytics2.AnalyticsTracker
import com.cydaza.rider.presentation.states.injector.SosModule
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import dagger.Module
import dagger.Provides
import rating4.BlockingMatchSource
import rating4.BlockingTagsSource
import rating4.DriverRatingSubmitter
import rating4.AlvaLinOptionsSource
import rating4.SkipRatingSource
import evsavia.EvsaViaActionSource
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2
import tips2.TipOptionsSource
import viewstate.ViewStateLookup
import viewstate.ViewStateSink

@StabilityInferred(parameters = 1)
@Module(
    includes = [
        SosModule::class,
        RatingModule::class,
        TipsModule::class,
        EvsaViaActionModule::class,
    ]
)
class JourneyModule {

    /**
     * Requires a JourneyBaseActivity binding in the component; without one, Dagger cannot build
     * RatingNavigation, and RatingPresenter fails along with it.
     */
    @Provides
    fun provideActivityNavigator(
        activity: JourneyBaseActivity,
        activityNavigator: Navigator2,
        viewStateSaver: ViewStateSink,
    ): RatingNavigation {
        // Arguments are positional and ordered navigator, saver, activity, unlike the parameter
        // list, so constructor changes must be matched by position here.
        return JourneyRatingNavigator(
            activityNavigator,
            viewStateSaver,
            activity
        )
    }

    /**
     * Takes 21 dependencies, of which only RatingNavigation comes from this module; the rest must
     * come from the included modules or the component. The constructor call below passes them
     * positionally in a different order from this parameter list, so any change to
     * RatingPresenter's constructor must be mirrored argument by argument.
     */
    @Provides
    fun provideJourneyBaseState(
        stateWrapper: StateRecovery,
        viewStateSaver: ViewStateSink,
        travelStateNavigator: TravelStateNavigator,
        viewStateLoader: ViewStateLookup,
        resultLoader: StateReader,
        analyticsService: AnalyticsTracker,
        resourcesProvider: StringProvider,
        navigator: RatingNavigation,
        getRatingOptions: AlvaLinOptionsSource,
        getTipOptionsUseCase: TipOptionsSource,
        sendNewRatingUseCase: DriverRatingSubmitter,
        quasaDexSelectedUseCase: JourneyTerminator,
        skipRatingFromJourneyUseCase: SkipRatingSource,
        clearCurrentStateUseCase: Command,
        advertisementsController: BannerAdController,
        threadScheduler: SchedulerProvider2,
        reachability: ReachabilityStatusSource,
        getEvsaViaActionUseCase: EvsaViaActionSource,
        getRatingDriverBlockingTagsUseCase: BlockingTagsSource,
        blockDriverMatchUseCase: BlockingMatchSource,
        getRemoteSettingsUseCase: RemoteSettingsReader
    ): RatingPresenter =
        RatingPresenter(
            stateWrapper,
            viewStateLoader,
            viewStateSaver,
            quasaDexSelectedUseCase,
            navigator,
            analyticsService,
            getRatingOptions,
            getTipOptionsUseCase,
            skipRatingFromJourneyUseCase,
            resourcesProvider,
            sendNewRatingUseCase,
            resultLoader,
            travelStateNavigator,
            clearCurrentStateUseCase,
            advertisementsController,
            getEvsaViaActionUseCase,
            getRatingDriverBlockingTagsUseCase,
            blockDriverMatchUseCase,
            threadScheduler,
            getRemoteSettingsUseCase,
            reachability
        )
}
