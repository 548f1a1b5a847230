/*
 * Supplies an AppNavigator from JourneyBaseModule.provideFragmentAppNavigator, which takes a
 * Navigator2, a ViewStateSink and a JourneyBaseActivity in that order. The three providers are
 * stored once at construction. Each get() call asks every provider for a value and forwards the
 * three values, with the module, to the static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import seldaza.AppNavigator;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateSink;

public final class AppNavigatorFactory implements c_2<AppNavigator> {
  public final JourneyBaseModule module;

  /**
   * Its element type is the Navigator2 that NavigatorFactory supplies.
   */
  public final Provider<Navigator2> dependency1Provider;

  public final Provider<ViewStateSink> dependency2Provider;

  public final Provider<JourneyBaseActivity> dependency3Provider;

  public AppNavigatorFactory(JourneyBaseModule module, Provider<Navigator2> dependency1Provider,
      Provider<ViewStateSink> dependency2Provider,
      Provider<JourneyBaseActivity> dependency3Provider) {
    this.module = module;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
    this.dependency3Provider = dependency3Provider;
  }

  public static AppNavigatorFactory create(JourneyBaseModule module,
      Provider<Navigator2> dependency1Provider, Provider<ViewStateSink> dependency2Provider,
      Provider<JourneyBaseActivity> dependency3Provider) {
    return new AppNavigatorFactory(module, dependency1Provider, dependency2Provider, dependency3Provider);
  }

  public static AppNavigator provide(JourneyBaseModule module, Navigator2 dependency1,
      ViewStateSink dependency2, JourneyBaseActivity dependency3) {
    return Preconditions2.checkProvidesReturn(module.provideFragmentAppNavigator(dependency1, dependency2, dependency3));
  }

  @Override
  public AppNavigator get() {
    // All three providers are queried anew on each call, left to right, so a provider that creates
    // fresh objects yields fresh inputs each time.
    return provide(module, dependency1Provider.get(), dependency2Provider.get(), dependency3Provider.get());
  }
}
