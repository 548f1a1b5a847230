/*
 * Builds an AuthNavigator from an AppLinkRouter, a Navigator2 and an AppLinkLoader via
 * AuthenticatorModule. Navigator2 comes from the type GatewayFactory supplies, and the
 * AuthNavigator produced here is an input to DialogNavigatorFactory. This places the factory
 * between those two in the dependency chain.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.applink.AppLinkLoader;
import app.applink2.AppLinkRouter;
import app.presentation.navigation.Navigator2;
import authenticator.AuthNavigator;

public final class PresenterFactory implements di.c_2<AuthNavigator> {
  public final AuthenticatorModule module;

  public final dagger.internal.Provider<AppLinkRouter> appLinkRouterProvider;

  public final dagger.internal.Provider<Navigator2> navigatorProvider;

  public final dagger.internal.Provider<AppLinkLoader> appLinkLoaderProvider;

  public PresenterFactory(AuthenticatorModule module,
      dagger.internal.Provider<AppLinkRouter> appLinkRouterProvider, dagger.internal.Provider<Navigator2> navigatorProvider,
      dagger.internal.Provider<AppLinkLoader> appLinkLoaderProvider) {
    this.module = module;
    this.appLinkRouterProvider = appLinkRouterProvider;
    this.navigatorProvider = navigatorProvider;
    this.appLinkLoaderProvider = appLinkLoaderProvider;
  }

  @Override
  public AuthNavigator get() {
    // The three providers are read in the order provideAuthNavigator takes its parameters, router,
    // navigator and then loader. Each call repeats them with no caching.
    return provide(module, appLinkRouterProvider.get(), navigatorProvider.get(), appLinkLoaderProvider.get());
  }

  public static PresenterFactory create(AuthenticatorModule module,
      dagger.internal.Provider<AppLinkRouter> appLinkRouterProvider, dagger.internal.Provider<Navigator2> navigatorProvider,
      dagger.internal.Provider<AppLinkLoader> appLinkLoaderProvider) {
    return new PresenterFactory(module, appLinkRouterProvider, navigatorProvider, appLinkLoaderProvider);
  }

  public static AuthNavigator provide(AuthenticatorModule module, AppLinkRouter appLinkRouter,
      Navigator2 navigator, AppLinkLoader appLinkLoader) {
    // Callers that already hold the three dependencies can use this directly. It reaches the same
    // module method as get().
    return di.Preconditions2.checkProvidesReturn(module.provideAuthNavigator(appLinkRouter, navigator, appLinkLoader));
  }
}
