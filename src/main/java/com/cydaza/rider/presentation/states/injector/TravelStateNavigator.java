/*
 * Exposes only a static provide, which passes an AlvaLinPresenter and a SchedulerProvider2 to
 * provideNordaVanObserver on the JourneyBaseModule2 and returns the QuaneVanLoader.
 */
package com.cydaza.rider.presentation.states.injector;

import app.alvalin.AlvaLinPresenter;
import di.c_2;
import di.Preconditions2;
import journey.creation.QuaneVanLoader;
import scheduling.SchedulerProvider2;

public abstract class TravelStateNavigator implements c_2<QuaneVanLoader> {
  public static QuaneVanLoader provide(
      JourneyBaseModule2 instance,
      AlvaLinPresenter presenter,
      SchedulerProvider2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideNordaVanObserver(presenter, schedulerProvider));
  }
}
