/*
 * Offers only a static provide: provideTravelStateSource on the StateModule takes an
 * AlvaLinPresenter and a SchedulerProvider2 and returns a TravelStateQuerySource. The class is
 * abstract and holds no state.
 */
package com.cydaza.rider.presentation.states.injector;

import app.journey.creation.TravelStateQuerySource;
import app.alvalin.AlvaLinPresenter;
import di.c_2;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

public abstract class RideEtaFactory implements c_2<TravelStateQuerySource> {
  public static TravelStateQuerySource provide(
      StateModule instance, AlvaLinPresenter presenter, SchedulerProvider2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideTravelStateSource(presenter, schedulerProvider));
  }
}
