package com.cydaza.rider.presentation.authenticator.injector;

import androidx.fragment.app.FragmentManager;

import authenticator.AuthNavigator;
import authenticator.OnboardingCoordinator;

/**
 * Supplies OnboardingCoordinator through AuthenticatorCoreModule from a FragmentManager and an
 * AuthNavigator.
 */
public final class DialogNavigatorFactory implements gg0.c_2<OnboardingCoordinator> {
  public final AuthenticatorCoreModule module;

  public final gg0.f<FragmentManager> fragmentManagerProvider;

  public final gg0.f<AuthNavigator> authNavigatorProvider;

  public DialogNavigatorFactory(AuthenticatorCoreModule module,
      gg0.f<FragmentManager> fragmentManagerProvider,
      gg0.f<AuthNavigator> authNavigatorProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.authNavigatorProvider = authNavigatorProvider;
  }

  @Override
  public OnboardingCoordinator get() {
    // The FragmentManager is read before the AuthNavigator on every call. The lifetimes of the
    // providers given to create() decide whether the coordinator sees new instances.
    return provide(module, fragmentManagerProvider.get(), authNavigatorProvider.get());
  }

  public static DialogNavigatorFactory create(AuthenticatorCoreModule module,
      gg0.f<FragmentManager> fragmentManagerProvider,
      gg0.f<AuthNavigator> authNavigatorProvider) {
    return new DialogNavigatorFactory(module, fragmentManagerProvider, authNavigatorProvider);
  }

  public static OnboardingCoordinator provide(AuthenticatorCoreModule module,
      FragmentManager fragmentManager, AuthNavigator authNavigator) {
    return gg0.e_2.e(module.provideOnboardingCoordinator(fragmentManager, authNavigator));
  }
}
