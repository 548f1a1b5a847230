/*
 * Supplies a JourneyEventListener from the StateModule alone. The module is fixed at construction
 * and reused for every get(), while create offers the same construction as a static call.
 */
package com.cydaza.rider.presentation.states.injector;

import app.rider.state.JourneyEventListener;
import di.c_2;
import di.Preconditions2;

/**
 * Needs only the StateModule. Each get() calls provideConnectivityObserver again and returns a
 * JourneyEventListener through Preconditions2.checkProvidesReturn.
 */
public final class RideNavigationFactory implements c_2<JourneyEventListener> {
  public final StateModule module;

  public RideNavigationFactory(StateModule module) {
    this.module = module;
  }

  @Override
  public JourneyEventListener get() {
    return provide(module);
  }

  public static RideNavigationFactory create(StateModule module) {
    return new RideNavigationFactory(module);
  }

  /**
   * A null instance throws NullPointerException before provideConnectivityObserver runs.
   */
  public static JourneyEventListener provide(StateModule instance) {
    return Preconditions2.checkProvidesReturn(instance.provideConnectivityObserver());
  }
}
