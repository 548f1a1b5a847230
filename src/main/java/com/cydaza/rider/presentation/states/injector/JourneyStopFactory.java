/*
 * Yields the TripUiStateMapper that JourneyRouteFactory takes as input, built by
 * provideTravelStateUiMapper on the JourneyBaseModule2 with no other dependencies. Each get()
 * calls the module again through the static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import app.alvalin.TripUiStateMapper;
import di.c_2;
import di.Preconditions2;

public final class JourneyStopFactory implements c_2<TripUiStateMapper> {
  public final JourneyBaseModule2 module;

  public JourneyStopFactory(JourneyBaseModule2 module) {
    this.module = module;
  }

  @Override
  public TripUiStateMapper get() {
    return provide(module);
  }

  public static JourneyStopFactory create(JourneyBaseModule2 module) {
    return new JourneyStopFactory(module);
  }

  public static TripUiStateMapper provide(JourneyBaseModule2 instance) {
    return Preconditions2.checkProvidesReturn(instance.provideTravelStateUiMapper());
  }
}
