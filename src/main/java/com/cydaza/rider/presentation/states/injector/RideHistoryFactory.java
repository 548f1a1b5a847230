/*
 * A static provide passes an AlvaLinPresenter and a SchedulerProvider2 to provideStateSource on
 * the StateModule and returns the resulting GetStatesUseCase. The abstract class keeps no fields.
 */
package com.cydaza.rider.presentation.states.injector;

import app.journey.state2.GetStatesUseCase;
import app.alvalin.AlvaLinPresenter;
import di.c_2;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

public abstract class RideHistoryFactory implements c_2<GetStatesUseCase> {
  public static GetStatesUseCase provide(
      StateModule instance, AlvaLinPresenter presenter, SchedulerProvider2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideStateSource(presenter, schedulerProvider));
  }
}
