/*
 * Produces an OnboardingCoordinator from a FragmentManager and an AuthNavigator through
 * AuthenticatorCoreModule. Those two inputs are the types that FragmentManagerFactory and
 * PresenterFactory supply, so this factory sits downstream of both.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import androidx.fragment.app.FragmentManager;

import authenticator.AuthNavigator;
import authenticator.OnboardingCoordinator;

public final class DialogNavigatorFactory implements di.c_2<OnboardingCoordinator> {
  public final AuthenticatorCoreModule module;

  public final dagger.internal.Provider<FragmentManager> fragmentManagerProvider;

  public final dagger.internal.Provider<AuthNavigator> authNavigatorProvider;

  public DialogNavigatorFactory(AuthenticatorCoreModule module,
      dagger.internal.Provider<FragmentManager> fragmentManagerProvider,
      dagger.internal.Provider<AuthNavigator> authNavigatorProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.authNavigatorProvider = authNavigatorProvider;
  }

  @Override
  public OnboardingCoordinator get() {
    // Both providers are resolved on every call, fragment manager first, in the order
    // provideOnboardingCoordinator takes them. No instance is kept here.
    return provide(module, fragmentManagerProvider.get(), authNavigatorProvider.get());
  }

  public static DialogNavigatorFactory create(AuthenticatorCoreModule module,
      dagger.internal.Provider<FragmentManager> fragmentManagerProvider,
      dagger.internal.Provider<AuthNavigator> authNavigatorProvider) {
    return new DialogNavigatorFactory(module, fragmentManagerProvider, authNavigatorProvider);
  }

  public static OnboardingCoordinator provide(AuthenticatorCoreModule module,
      FragmentManager fragmentManager, AuthNavigator authNavigator) {
    // Direct entry point for code that already has both dependencies. It reaches the same module
    // method as get().
    return di.Preconditions2.checkProvidesReturn(module.provideOnboardingCoordinator(fragmentManager, authNavigator));
  }
}
