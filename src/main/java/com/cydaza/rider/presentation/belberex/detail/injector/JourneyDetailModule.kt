/*
 * Dagger bindings for the journey map screen: a route loader built on the route repository and a
 * scheduler provider, and a journey-flow navigator. Bindings for the route repository can come
 * from the included RouteModule. Neither provider is scoped, so each request gets a fresh
 * instance.
 */
package com.cydaza.rider.presentation.belberex.detail.injector

import androidx.fragment.app.FragmentManager
import app.di15.RouteModule
import app.journey.navigation.JourneyFlowNavigator
import app.presentation.navigation.Navigator2
import app.route.RouteRepository
import viewstate.ViewStateSink
import dagger.Module
import dagger.Provides
import journeys.RouteLoader
import journeys.RouteLoaderImpl
import scheduling.SchedulerProvider2

@Module(includes = [RouteModule::class])
class JourneyDetailModule {

    @Provides
    fun provideGetRouteUseCase(
        routeResource: RouteRepository,
        threadScheduler: SchedulerProvider2
    ): RouteLoader {
        // A new RouteLoaderImpl is built on every injection; JourneyMapModule consumes it as the
        // presenter's route loader.
        return RouteLoaderImpl(
            routeResource,
            threadScheduler
        )
    }

    @Provides
    fun provideViewStateNavigator(
        activityNavigator: Navigator2,
        viewStateSaver: ViewStateSink,
        fragmentManager: FragmentManager
    ): JourneyFlowNavigator {
        return JourneyFlowNavigator(activityNavigator, viewStateSaver, fragmentManager)
    }

}
