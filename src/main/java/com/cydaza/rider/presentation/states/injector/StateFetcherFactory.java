/*
 * Supplies an app.journey.state2.Command by passing an AlvaLinPresenter to
 * JourneyBaseModule2.provideStateFetcher. This is a different Command type from the one
 * StateRecorderFactory supplies. The static create returns the Command itself, so the factory is
 * built with its constructor.
 */
package com.cydaza.rider.presentation.states.injector;

import dagger.internal.Provider;
import di.c_2;
import di.Preconditions2;
import app.alvalin.AlvaLinPresenter;
import app.journey.state2.Command;

public final class StateFetcherFactory implements c_2<Command> {
  public final JourneyBaseModule2 factory;

  public final Provider<AlvaLinPresenter> dependencyProvider;

  public StateFetcherFactory(JourneyBaseModule2 factory, Provider<AlvaLinPresenter> dependencyProvider) {
    this.factory = factory;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Command get() {
    return create(factory, dependencyProvider.get());
  }

  public static Command create(JourneyBaseModule2 factory, AlvaLinPresenter dependency) {
    return Preconditions2.checkProvidesReturn(factory.provideStateFetcher(dependency));
  }
}
