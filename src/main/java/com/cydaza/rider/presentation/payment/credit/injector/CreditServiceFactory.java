package com.cydaza.rider.presentation.payment.credit.injector;

import app.applink2.AppLinkRouter;
import app.payment.credit.CreditNavigator;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;

/**
 * Supplies the CreditNavigator from a navigator, an app-link router and a URL navigator. All three
 * are resolved on each get().
 */
public final class CreditServiceFactory implements gg0.c_2<CreditNavigator> {
  public final CreditHistoryModule module;

  public final gg0.f<Navigator2> navigatorProvider;

  public final gg0.f<AppLinkRouter> appLinkRouterProvider;

  public final gg0.f<UrlNavigator> urlNavigatorProvider;

  public CreditServiceFactory(CreditHistoryModule module, gg0.f<Navigator2> navigatorProvider,
      gg0.f<AppLinkRouter> appLinkRouterProvider,
      gg0.f<UrlNavigator> urlNavigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.appLinkRouterProvider = appLinkRouterProvider;
    this.urlNavigatorProvider = urlNavigatorProvider;
  }

  @Override
  public CreditNavigator get() {
    // The three argument types are all different, so a swapped order would not compile.
    return provideInstance(module, navigatorProvider.get(), appLinkRouterProvider.get(), urlNavigatorProvider.get());
  }

  public static CreditServiceFactory create(CreditHistoryModule module,
      gg0.f<Navigator2> navigatorProvider, gg0.f<AppLinkRouter> appLinkRouterProvider,
      gg0.f<UrlNavigator> urlNavigatorProvider) {
    return new CreditServiceFactory(module, navigatorProvider, appLinkRouterProvider, urlNavigatorProvider);
  }

  /**
   * Static so the credit navigator can be built from ready instances, without going through
   * providers.
   */
  public static CreditNavigator provideInstance(CreditHistoryModule module, Navigator2 navigator,
      AppLinkRouter appLinkRouter, UrlNavigator urlNavigator) {
    return gg0.e_2.e(module.provideCreditHistoryNavigator(navigator, appLinkRouter, urlNavigator));
  }
}
