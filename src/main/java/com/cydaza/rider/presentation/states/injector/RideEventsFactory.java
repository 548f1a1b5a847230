package com.cydaza.rider.presentation.states.injector;

import dagger.internal.Preconditions;
import app.journey.creation.QuaneVanFetch;
import app.journey.state2.RHStateManager;
import scheduling.SchedulerProvider2;

public final class RideEventsFactory {
  /**
   * Static only. Builds a QuaneVanFetch from the state manager and schedulers, and rejects a
   * null result.
   */
  public static QuaneVanFetch provide(JourneyBaseModule2 module, RHStateManager stateManager,
      SchedulerProvider2 schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideResourceRefresher(stateManager, schedulerProvider));
  }
}
