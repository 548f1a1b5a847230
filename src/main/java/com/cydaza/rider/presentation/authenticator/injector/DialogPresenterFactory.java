/*
 * Builds a WebNavigator from a FragmentManager, a Navigator2 and an AuthenticatorStateSource
 * through AuthenticatorModule. Navigator2 is the type GatewayFactory produces, so a change to that
 * factory's inputs also reaches this one.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import androidx.fragment.app.FragmentManager;

import app.authenticator2.AuthenticatorStateSource;
import app.presentation.navigation.Navigator2;
import authenticator.WebNavigator;

public final class DialogPresenterFactory implements di.c_2<WebNavigator> {
  public final AuthenticatorModule module;

  public final dagger.internal.Provider<FragmentManager> fragmentManagerProvider;

  public final dagger.internal.Provider<Navigator2> navigatorProvider;

  public final dagger.internal.Provider<AuthenticatorStateSource> authenticatorStateSourceProvider;

  public DialogPresenterFactory(AuthenticatorModule module,
      dagger.internal.Provider<FragmentManager> fragmentManagerProvider, dagger.internal.Provider<Navigator2> navigatorProvider,
      dagger.internal.Provider<AuthenticatorStateSource> authenticatorStateSourceProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.authenticatorStateSourceProvider = authenticatorStateSourceProvider;
  }

  @Override
  public WebNavigator get() {
    // Providers are read left to right in the same order provideWebNavigator takes its parameters.
    // Each get() repeats all three lookups and the module call, with no caching.
    return provide(module, fragmentManagerProvider.get(), navigatorProvider.get(), authenticatorStateSourceProvider.get());
  }

  public static DialogPresenterFactory create(AuthenticatorModule module,
      dagger.internal.Provider<FragmentManager> fragmentManagerProvider,
      dagger.internal.Provider<Navigator2> navigatorProvider,
      dagger.internal.Provider<AuthenticatorStateSource> authenticatorStateSourceProvider) {
    return new DialogPresenterFactory(module, fragmentManagerProvider, navigatorProvider, authenticatorStateSourceProvider);
  }

  public static WebNavigator provide(AuthenticatorModule module, FragmentManager fragmentManager,
      Navigator2 navigator, AuthenticatorStateSource authenticatorStateSource) {
    // Every parameter has a different type, so swapping two at a call site fails to compile
    // instead of silently miswiring.
    return di.Preconditions2.checkProvidesReturn(module.provideWebNavigator(fragmentManager, navigator, authenticatorStateSource));
  }
}
