/*
 * Produces a JourneyCommand by combining a ChangeDriverUseCase with a SchedulerProvider2 through
 * ChangeDriverModule.provideChangeDriverUseCase. The two inputs come from separate providers and
 * are both resolved at each get().
 */
package com.cydaza.rider.presentation.states.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import mivarix.ChangeDriverUseCase;
import app.journey.creation.JourneyCommand;
import scheduling.SchedulerProvider2;

public final class DriverSessionFactory implements Factory<JourneyCommand> {
  public final ChangeDriverModule module;

  public final Provider<ChangeDriverUseCase> firstDependencyProvider;

  /**
   * This is the second positional input, and it must stay second because both get() and provide
   * pass it after the use case.
   */
  public final Provider<SchedulerProvider2> secondDependencyProvider;

  public DriverSessionFactory(ChangeDriverModule module,
      Provider<ChangeDriverUseCase> firstDependencyProvider,
      Provider<SchedulerProvider2> secondDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
  }

  public static DriverSessionFactory create(ChangeDriverModule module,
      Provider<ChangeDriverUseCase> firstDependencyProvider,
      Provider<SchedulerProvider2> secondDependencyProvider) {
    return new DriverSessionFactory(module, firstDependencyProvider, secondDependencyProvider);
  }

  public static JourneyCommand provide(ChangeDriverModule module,
      ChangeDriverUseCase changeDriverUseCase, SchedulerProvider2 schedulerProvider) {
    // Although the module method's name ends in UseCase, it takes a use case and returns a
    // JourneyCommand. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideChangeDriverUseCase(changeDriverUseCase, schedulerProvider));
  }

  @Override
  public JourneyCommand get() {
    // The use case provider's get() runs before the scheduler provider's, because Java evaluates
    // arguments from left to right.
    return provide(module, firstDependencyProvider.get(), secondDependencyProvider.get());
  }
}
