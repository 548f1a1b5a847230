package navigation2

import account.GetUserBlacklistUseCase
import analytics2.AnalyticsService
import app.chatroom.GetDeviceLocationStatusUseCase
import app.journey.routing.TravelStateNavigator
import app.presentation.navigation.BlacklistActivityNavigator
import app.util.TimeMachine
import blacklistinfo.BlacklistNavigator
import blacklistinfo.BlacklistPresenter
import dagger.Module
import dagger.Provides
import devicePosition.GetDevicePositionUseCase
import reachability.ReachabilityStatusProvider
import scheduling.ThreadScheduler
import viewstate.BlacklistViewStateStore
import viewstate.TravelViewStateLoader

@Module
class NavigationModule {

    /**
     * Unscoped, so each injection gets a new BlacklistNavigator.
     */
    @Provides
    fun provideActivityNavigator(activityNavigator: BlacklistActivityNavigator, viewStateSaver: BlacklistViewStateStore): BlacklistNavigator {
        return BlacklistNavigator(activityNavigator, viewStateSaver)
    }

    @Provides
    fun providePresenter(
        analyticsService: AnalyticsService,
        navigator: BlacklistNavigator,
        getDeviceLocationStatus: GetDeviceLocationStatusUseCase,
        getDevicePositionUseCase: GetDevicePositionUseCase,
        getUserBlacklistStatus: GetUserBlacklistUseCase,
        travelStateNavigator: TravelStateNavigator,
        stateLoader: TravelViewStateLoader,
        timeMachine: TimeMachine,
        threadScheduler: ThreadScheduler,
        reachability: ReachabilityStatusProvider
    ): BlacklistPresenter {
        // Arguments are positional, and stateLoader comes before getUserBlacklistStatus, unlike
        // this method's parameters. Match new arguments to BlacklistPresenter's constructor order,
        // not to this signature.
        return BlacklistPresenter(analyticsService, navigator, getDeviceLocationStatus, getDevicePositionUseCase, stateLoader, getUserBlacklistStatus, travelStateNavigator, timeMachine, threadScheduler, reachability)
    }
}
