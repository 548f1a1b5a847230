/*
 * Gives Dagger a way to build an EstimationErrorPresenter from analytics, location permission and
 * position, travel navigation, app-link routing, timer, scheduler and reachability dependencies,
 * each of which Dagger resolves from other bindings in the graph.
 */
package app.injection7

import analytics2.AnalyticsTracker
import app.applink2.AppLinkRouter
import app.chatroom.PositionPermissionUseCase
import app.estimation2.EstimationErrorPresenter
import app.journey.routing.TravelStateNavigator
import app.util.TimerFactory
import dagger.Module
import dagger.Provides
import devicePosition.DevicePositionSource
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2

@Module
class ServiceModule {

    /**
     * With no scope annotation, Dagger calls this method and builds a new presenter for each
     * injection request.
     */
    @Provides
    fun provideServices(
        analyticsService: AnalyticsTracker,
        getDeviceLocationStatus: PositionPermissionUseCase,
        getDevicePositionUseCase: DevicePositionSource,
        travelStateNavigator: TravelStateNavigator,
        appRouter: AppLinkRouter,
        timeMachine: TimerFactory,
        threadScheduler: SchedulerProvider2,
        reachability: ReachabilityStatusSource,
    ) : EstimationErrorPresenter {
        // The arguments are passed by position, so their order must match the order of the
        // presenter constructor's parameters.
        return EstimationErrorPresenter(
            analyticsService,
            getDeviceLocationStatus,
            getDevicePositionUseCase,
            travelStateNavigator,
            appRouter,
            timeMachine,
            threadScheduler,
            reachability
        )
    }
}
