package com.cydaza.rider.presentation.profile.injector;

import app.permissions.ProfileNavigator;
import app.presentation.navigation.Navigator2;
import app.state2.StateWriter;

import viewstate.ViewStateSink;

/**
 * Supplies the ProfileNavigator. It takes the router provider, so the router provider must exist
 * before create() is called.
 */
public final class ProfileCoordinatorProvider implements gg0.c_2<ProfileNavigator> {
  public final ProfileActivityModule module;

  public final gg0.f<Navigator2> router2Provider;

  public final gg0.f<StateWriter> profileStateProvider;

  public final gg0.f<ViewStateSink> presenterDependencyProvider;

  public ProfileCoordinatorProvider(ProfileActivityModule module,
      gg0.f<Navigator2> router2Provider, gg0.f<StateWriter> profileStateProvider,
      gg0.f<ViewStateSink> presenterDependencyProvider) {
    this.module = module;
    this.router2Provider = router2Provider;
    this.profileStateProvider = profileStateProvider;
    this.presenterDependencyProvider = presenterDependencyProvider;
  }

  @Override
  public ProfileNavigator get() {
    // Every get() calls the router, state and sink providers again, so each navigator request also
    // asks the module for a router.
    return provideProfileCoordinator(module, router2Provider.get(), profileStateProvider.get(), presenterDependencyProvider.get());
  }

  public static ProfileCoordinatorProvider create(ProfileActivityModule module,
      gg0.f<Navigator2> router2Provider, gg0.f<StateWriter> profileStateProvider,
      gg0.f<ViewStateSink> presenterDependencyProvider) {
    return new ProfileCoordinatorProvider(module, router2Provider, profileStateProvider, presenterDependencyProvider);
  }

  public static ProfileNavigator provideProfileCoordinator(ProfileActivityModule instance,
      Navigator2 router2, StateWriter profileState, ViewStateSink presenterDependency) {
    return gg0.e_2.e(instance.provideProfileCoordinator(router2, profileState, presenterDependency));
  }
}
