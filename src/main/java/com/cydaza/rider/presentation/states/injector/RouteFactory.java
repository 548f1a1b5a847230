/*
 * Builds a UrlNavigator from a ViewStateSink and a Navigator2 via
 * JourneyBaseModule.provideUrlNavigator, resolving both providers at each get().
 */
package com.cydaza.rider.presentation.states.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;
import viewstate.ViewStateSink;

public final class RouteFactory implements Factory<UrlNavigator> {
  public final JourneyBaseModule module;

  /**
   * Takes the ViewStateSink first, the reverse of PassengerStateFactory, which takes Navigator2
   * first; keep this order when wiring providers.
   */
  public final Provider<ViewStateSink> firstDependencyProvider;

  public final Provider<Navigator2> secondDependencyProvider;

  public RouteFactory(JourneyBaseModule module,
      Provider<ViewStateSink> firstDependencyProvider,
      Provider<Navigator2> secondDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
  }

  public static RouteFactory create(JourneyBaseModule module,
      Provider<ViewStateSink> firstDependencyProvider,
      Provider<Navigator2> secondDependencyProvider) {
    return new RouteFactory(module, firstDependencyProvider, secondDependencyProvider);
  }

  public static UrlNavigator provide(JourneyBaseModule module, ViewStateSink viewStateSink,
      Navigator2 navigator2) {
    // A null UrlNavigator from the module throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideUrlNavigator(viewStateSink, navigator2));
  }

  @Override
  public UrlNavigator get() {
    // Both providers are consulted on every call, the sink before the navigator.
    return provide(module, firstDependencyProvider.get(), secondDependencyProvider.get());
  }
}
