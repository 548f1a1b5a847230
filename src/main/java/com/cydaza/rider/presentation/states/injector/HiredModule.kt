/*
 * Supplies the hired state's HiredPresenter to Dagger. Its one provider method takes state
 * recovery, the QuaneVanFetch, the journey canceler, the travel state navigator, the scheduler
 * provider and the reachability source from the graph. It hands them to the constructor in that
 * same order.
 */
package com.cydaza.rider.presentation.states.injector

import app.journey.creation.JourneyCanceler
import app.journey.creation.QuaneVanFetch
import app.journey.routing.TravelStateNavigator
import app.state.recovery.StateRecovery
import com.cydaza.rider.presentation.states.hired.HiredPresenter
import dagger.Module
import dagger.Provides
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2

/**
 * Holds no fields, so each provided presenter depends only on the arguments Dagger passes in.
 */
@Module
class HiredModule {

    /**
     * Unscoped, so Dagger builds a new presenter for every injection request, as for the rider
     * cancel state.
     */
    @Provides
    fun provideHiredPresenter(
        stateWrapper: StateRecovery,
        quaneVanFetch: QuaneVanFetch,
        journeyCanceler: JourneyCanceler,
        travelStateNavigator: TravelStateNavigator,
        threadScheduler: SchedulerProvider2,
        reachability: ReachabilityStatusSource
    ): HiredPresenter = HiredPresenter(
        stateWrapper,
        quaneVanFetch,
        journeyCanceler,
        travelStateNavigator,
        threadScheduler,
        reachability
    )
}
