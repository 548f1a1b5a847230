package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.Preconditions2;
import routing.RouteProvider;

/**
 * Needs only the StateModule. Each get() calls provideEncoder again and returns its RouteProvider
 * through Preconditions2.checkProvidesReturn.
 */
public final class RideSelectionFactory implements c_2<RouteProvider> {
  public final StateModule module;

  public RideSelectionFactory(StateModule module) {
    this.module = module;
  }

  @Override
  public RouteProvider get() {
    return provide(module);
  }

  public static RideSelectionFactory create(StateModule module) {
    return new RideSelectionFactory(module);
  }

  public static RouteProvider provide(StateModule instance) {
    return Preconditions2.checkProvidesReturn(instance.provideEncoder());
  }
}
