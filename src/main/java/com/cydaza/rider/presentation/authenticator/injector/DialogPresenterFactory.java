package com.cydaza.rider.presentation.authenticator.injector;

import androidx.fragment.app.FragmentManager;

import app.authenticator2.AuthenticatorStateSource;
import app.presentation.navigation.Navigator2;
import authenticator.WebNavigator;

/**
 * Supplies WebNavigator through AuthenticatorModule from a FragmentManager, a Navigator2 and an
 * AuthenticatorStateSource.
 */
public final class DialogPresenterFactory implements gg0.c_2<WebNavigator> {
  public final AuthenticatorModule module;

  public final gg0.f<FragmentManager> fragmentManagerProvider;

  public final gg0.f<Navigator2> navigatorProvider;

  public final gg0.f<AuthenticatorStateSource> authenticatorStateSourceProvider;

  public DialogPresenterFactory(AuthenticatorModule module,
      gg0.f<FragmentManager> fragmentManagerProvider, gg0.f<Navigator2> navigatorProvider,
      gg0.f<AuthenticatorStateSource> authenticatorStateSourceProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.authenticatorStateSourceProvider = authenticatorStateSourceProvider;
  }

  @Override
  public WebNavigator get() {
    // Each call reads three providers left to right: fragment manager, navigator, state source.
    // Nothing is cached, so every WebNavigator is built from the values the providers return at
    // that moment.
    return provide(module, fragmentManagerProvider.get(), navigatorProvider.get(), authenticatorStateSourceProvider.get());
  }

  public static DialogPresenterFactory create(AuthenticatorModule module,
      gg0.f<FragmentManager> fragmentManagerProvider,
      gg0.f<Navigator2> navigatorProvider,
      gg0.f<AuthenticatorStateSource> authenticatorStateSourceProvider) {
    return new DialogPresenterFactory(module, fragmentManagerProvider, navigatorProvider, authenticatorStateSourceProvider);
  }

  public static WebNavigator provide(AuthenticatorModule module, FragmentManager fragmentManager,
      Navigator2 navigator, AuthenticatorStateSource authenticatorStateSource) {
    return gg0.e_2.e(module.provideWebNavigator(fragmentManager, navigator, authenticatorStateSource));
  }
}
