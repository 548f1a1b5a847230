/*
 * Supplies the UrlNavigator by taking a ViewStateSink and a Navigator2 from its providers and
 * passing them to ProfileActivityModule.provideWebNavigator. In the component both input providers
 * are the same ones the coordinator uses.
 */
package com.cydaza.rider.presentation.profile.injector;

import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;

import viewstate.ViewStateSink;

public final class ProfilePresenterProvider implements di.c_2<UrlNavigator> {
  public final ProfileActivityModule module;

  public final dagger.internal.Provider<ViewStateSink> presenterDependencyProvider;

  public final dagger.internal.Provider<Navigator2> profileRouterProvider;

  public ProfilePresenterProvider(ProfileActivityModule module,
      dagger.internal.Provider<ViewStateSink> presenterDependencyProvider,
      dagger.internal.Provider<Navigator2> profileRouterProvider) {
    this.module = module;
    this.presenterDependencyProvider = presenterDependencyProvider;
    this.profileRouterProvider = profileRouterProvider;
  }

  @Override
  public UrlNavigator get() {
    // The sink is fetched before the router, and both are fetched again on every call.
    return provideProfilePresenter(module, presenterDependencyProvider.get(), profileRouterProvider.get());
  }

  public static ProfilePresenterProvider create(ProfileActivityModule module,
      dagger.internal.Provider<ViewStateSink> presenterDependencyProvider,
      dagger.internal.Provider<Navigator2> profileRouterProvider) {
    return new ProfilePresenterProvider(module, presenterDependencyProvider, profileRouterProvider);
  }

  public static UrlNavigator provideProfilePresenter(ProfileActivityModule instance,
      ViewStateSink presenterDependency, Navigator2 router) {
    // provideWebNavigator takes a navigation.Navigator, so the router must also be one, or the
    // cast throws ClassCastException.
    return di.Preconditions2.checkProvidesReturn(instance.provideWebNavigator(presenterDependency, (navigation.Navigator) router));
  }
}
