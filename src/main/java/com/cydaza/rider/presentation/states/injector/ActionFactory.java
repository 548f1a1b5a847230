/*
 * Supplies an Action2 by handing an AlvaLinPresenter to
 * JourneyBaseModule.provideRefreshStateAction. get() resolves the presenter from its provider on
 * every call and delegates to the static create, which callers holding a presenter can also call
 * directly.
 */
package com.cydaza.rider.presentation.states.injector;

import dagger.internal.Provider;
import di.c_2;
import di.Preconditions2;
import app.alvalin.AlvaLinPresenter;
import app.journey.state2.Action2;

public final class ActionFactory implements c_2<Action2> {
  public final JourneyBaseModule factory;

  public final Provider<AlvaLinPresenter> dependencyProvider;

  public ActionFactory(JourneyBaseModule factory, Provider<AlvaLinPresenter> dependencyProvider) {
    this.factory = factory;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Action2 get() {
    return create(factory, dependencyProvider.get());
  }

  /**
   * Caches nothing. Returns the Action2 itself, built by provideAction.
   */
  public static Action2 create(JourneyBaseModule factory, AlvaLinPresenter dependency) {
    // The module's result goes through Preconditions2.checkProvidesReturn, and that call's return
    // value is what callers receive.
    return Preconditions2.checkProvidesReturn(factory.provideRefreshStateAction(dependency));
  }
}
