/*
 * Builds a VerificationNavigator from a Navigator2 and a ViewStateSink through
 * JourneyBaseModule2.provideActivityStateRouter. The inputs are pulled from their providers only
 * when get() runs, and nothing is cached between calls.
 */
package com.cydaza.rider.presentation.states.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.navigation.Navigator2;
import app.hire.VerificationNavigator;
import viewstate.ViewStateSink;

public final class PassengerStateFactory implements Factory<VerificationNavigator> {
  public final JourneyBaseModule2 module;

  /**
   * Supplies the first module argument. RouteFactory takes the same two types in the opposite
   * order, so take care when copying wiring between the two.
   */
  public final Provider<Navigator2> firstDependencyProvider;

  public final Provider<ViewStateSink> secondDependencyProvider;

  public PassengerStateFactory(JourneyBaseModule2 module,
      Provider<Navigator2> firstDependencyProvider,
      Provider<ViewStateSink> secondDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
  }

  public static PassengerStateFactory create(JourneyBaseModule2 module,
      Provider<Navigator2> firstDependencyProvider,
      Provider<ViewStateSink> secondDependencyProvider) {
    return new PassengerStateFactory(module, firstDependencyProvider, secondDependencyProvider);
  }

  public static VerificationNavigator provide(JourneyBaseModule2 module, Navigator2 navigator2,
      ViewStateSink viewStateSink) {
    // The module method's name mentions a router, but the result must be a VerificationNavigator.
    // A null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideActivityStateRouter(navigator2, viewStateSink));
  }

  @Override
  public VerificationNavigator get() {
    return provide(module, firstDependencyProvider.get(), secondDependencyProvider.get());
  }
}
