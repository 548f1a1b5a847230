/*
 * Supplies an app.journey.creation.Command from JourneyBaseModule2.provideStateRecorder, built
 * from an AlvaLinPresenter and a SchedulerProvider2. Despite the shared simple name, this Command
 * is not the same type as the one StateFetcherFactory supplies. get() resolves both providers,
 * presenter first, and delegates to the static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import app.journey.creation.Command;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.alvalin.AlvaLinPresenter;
import scheduling.SchedulerProvider2;

public final class StateRecorderFactory implements c_2<Command> {
  public final JourneyBaseModule2 module;

  public final Provider<AlvaLinPresenter> dependency1Provider;

  public final Provider<SchedulerProvider2> dependency2Provider;

  public StateRecorderFactory(JourneyBaseModule2 module,
      Provider<AlvaLinPresenter> dependency1Provider,
      Provider<SchedulerProvider2> dependency2Provider) {
    this.module = module;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
  }

  public static StateRecorderFactory create(JourneyBaseModule2 module,
      Provider<AlvaLinPresenter> dependency1Provider,
      Provider<SchedulerProvider2> dependency2Provider) {
    return new StateRecorderFactory(module, dependency1Provider, dependency2Provider);
  }

  public static Command provide(JourneyBaseModule2 module, AlvaLinPresenter dependency1,
      SchedulerProvider2 dependency2) {
    // The parameters go to provideStateRecorder in the same order, presenter then scheduler, and
    // the result passes through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(module.provideStateRecorder(dependency1, dependency2));
  }

  @Override
  public Command get() {
    return provide(module, dependency1Provider.get(), dependency2Provider.get());
  }
}
