/*
 * Supplies a Navigator2 from JourneyBaseModule.provideNavigator, built from an AppLinkStore, a
 * ViewStateWriter and a JourneyBaseActivity in that order. This product is the type
 * AppNavigatorFactory takes as its first input. The constructor and the static create fix the
 * module and three providers, and get() resolves them and calls the static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import app.applink.AppLinkStore;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateWriter;

public final class NavigatorFactory implements c_2<Navigator2> {
  public final JourneyBaseModule factory;

  public final Provider<AppLinkStore> dependency1Provider;

  public final Provider<ViewStateWriter> dependency2Provider;

  public final Provider<JourneyBaseActivity> dependency3Provider;

  public NavigatorFactory(JourneyBaseModule factory,
      Provider<AppLinkStore> dependency1Provider,
      Provider<ViewStateWriter> dependency2Provider,
      Provider<JourneyBaseActivity> dependency3Provider) {
    this.factory = factory;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
    this.dependency3Provider = dependency3Provider;
  }

  public static NavigatorFactory create(JourneyBaseModule factory,
      Provider<AppLinkStore> dependency1Provider,
      Provider<ViewStateWriter> dependency2Provider,
      Provider<JourneyBaseActivity> dependency3Provider) {
    return new NavigatorFactory(factory, dependency1Provider, dependency2Provider, dependency3Provider);
  }

  public static Navigator2 provide(JourneyBaseModule factory, AppLinkStore dependency1,
      ViewStateWriter dependency2, JourneyBaseActivity dependency3) {
    // The parameter order here must match provideNavigator's, because the values are passed
    // positionally.
    return Preconditions2.checkProvidesReturn(factory.provideNavigator(dependency1, dependency2, dependency3));
  }

  @Override
  public Navigator2 get() {
    // All three providers are queried anew on each call in argument order: link store, then
    // view-state writer, then activity.
    return provide(factory, dependency1Provider.get(), dependency2Provider.get(), dependency3Provider.get());
  }
}
