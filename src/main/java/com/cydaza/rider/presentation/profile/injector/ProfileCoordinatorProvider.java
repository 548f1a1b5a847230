/*
 * Supplies the ProfileNavigator by reading a Navigator2, a StateWriter and a ViewStateSink from
 * three providers and passing them to ProfileActivityModule.provideProfileNavigator. In the
 * component the Navigator2 comes from the unwrapped ProfileRouterProvider, so each get() here also
 * runs that provider.
 */
package com.cydaza.rider.presentation.profile.injector;

import app.permissions.ProfileNavigator;
import app.presentation.navigation.Navigator2;
import app.state2.StateWriter;

import viewstate.ViewStateSink;

public final class ProfileCoordinatorProvider implements di.c_2<ProfileNavigator> {
  public final ProfileActivityModule module;

  public final dagger.internal.Provider<Navigator2> router2Provider;

  public final dagger.internal.Provider<StateWriter> profileStateProvider;

  public final dagger.internal.Provider<ViewStateSink> presenterDependencyProvider;

  public ProfileCoordinatorProvider(ProfileActivityModule module,
      dagger.internal.Provider<Navigator2> router2Provider, dagger.internal.Provider<StateWriter> profileStateProvider,
      dagger.internal.Provider<ViewStateSink> presenterDependencyProvider) {
    this.module = module;
    this.router2Provider = router2Provider;
    this.profileStateProvider = profileStateProvider;
    this.presenterDependencyProvider = presenterDependencyProvider;
  }

  @Override
  public ProfileNavigator get() {
    // The providers are called left to right: router, then state writer, then sink. If the router
    // provider throws, the other two are never asked.
    return provideProfileCoordinator(module, router2Provider.get(), profileStateProvider.get(), presenterDependencyProvider.get());
  }

  public static ProfileCoordinatorProvider create(ProfileActivityModule module,
      dagger.internal.Provider<Navigator2> router2Provider, dagger.internal.Provider<StateWriter> profileStateProvider,
      dagger.internal.Provider<ViewStateSink> presenterDependencyProvider) {
    return new ProfileCoordinatorProvider(module, router2Provider, profileStateProvider, presenterDependencyProvider);
  }

  public static ProfileNavigator provideProfileCoordinator(ProfileActivityModule instance,
      Navigator2 router2, StateWriter profileState, ViewStateSink presenterDependency) {
    // The module expects a navigation.Navigator, so the Navigator2 given here must also be one, or
    // the cast throws ClassCastException.
    return di.Preconditions2.checkProvidesReturn(instance.provideProfileNavigator((navigation.Navigator) router2, profileState, presenterDependency));
  }
}
