/*
 * Offers only a static provide, which turns an AlvaLinPresenter into a JourneyWaitScheduleContract
 * through provideStateLocalSource on the StateModule. The abstract class holds no state.
 */
package com.cydaza.rider.presentation.states.injector;

import app.journey.creation.JourneyWaitScheduleContract;
import app.alvalin.AlvaLinPresenter;
import di.c_2;
import di.Preconditions2;

public abstract class RideDetailsFactory implements c_2<JourneyWaitScheduleContract> {
  public static JourneyWaitScheduleContract provide(
      StateModule instance, AlvaLinPresenter presenter) {
    return Preconditions2.checkProvidesReturn(instance.provideStateLocalSource(presenter));
  }
}
