/*
 * Dagger module that builds a BlacklistNavigator and a BlacklistPresenter from dependencies Dagger
 * supplies. Many parameter types are import aliases, so the names used here differ from the types
 * Dagger actually binds. Neither binding is scoped, so each injection gets a new instance.
 */
package navigation2

import account.UserBlacklistQuery as GetUserBlacklistUseCase
import analytics2.AnalyticsService
import app.chatroom.PositionPermissionUseCase as GetDeviceLocationStatusUseCase
import app.journey.routing.TravelStateNavigator
import app.presentation.navigation.Navigator2 as BlacklistActivityNavigator
import app.util.TimerFactory as TimeMachine
import blacklistinfo.BlacklistNavigator
import blacklistinfo.BlacklistPresenter
import dagger.Module
import dagger.Provides
import devicePosition.GetDevicePositionUseCase
import reachability.ReachabilityStatusSource as ReachabilityStatusProvider
import scheduling.SchedulerProvider2 as ThreadScheduler
import viewstate.ViewStateSink as BlacklistViewStateStore
import viewstate.ViewStateLookup as TravelViewStateLoader

@Module
class NavigationModule {

    /**
     * Dagger must be able to supply both the aliased activity navigator and the view state sink
     * from elsewhere in the graph, or the component fails to compile.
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
        // Arguments go by position in the presenter's constructor order, which differs from this
        // method's parameter order: stateLoader comes before getUserBlacklistStatus. Keep that
        // constructor order when adding or moving parameters.
        return BlacklistPresenter(analyticsService, navigator, getDeviceLocationStatus, getDevicePositionUseCase, stateLoader, getUserBlacklistStatus, travelStateNavigator, timeMachine, threadScheduler, reachability)
    }
}
