/*
 * Supplies an RHStateStore from StateModule.provideStateRepository, which takes no inputs, so the
 * factory holds just the module. Each get() calls the module again and returns its result through
 * Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.Preconditions2;
import app.journey.state2.RHStateStore;

public final class RHStateStoreFactory implements c_2<RHStateStore> {
  public final StateModule module;

  public RHStateStoreFactory(StateModule module) {
    this.module = module;
  }

  public static RHStateStoreFactory create(StateModule module) {
    return new RHStateStoreFactory(module);
  }

  public static RHStateStore provide(StateModule module) {
    return Preconditions2.checkProvidesReturn(module.provideStateRepository());
  }

  @Override
  public RHStateStore get() {
    return provide(module);
  }
}
