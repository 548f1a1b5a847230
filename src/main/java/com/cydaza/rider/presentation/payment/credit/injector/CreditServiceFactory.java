/*
 * Builds the CreditNavigator for credit history from three collaborators, a Navigator2, an
 * AppLinkRouter and a UrlNavigator, by calling CreditHistoryModule.provideCreditHistoryNavigator.
 * get resolves the three providers in that order each time it is called and forwards them to the
 * static provideInstance. The module's return value goes through
 * di.Preconditions2.checkProvidesReturn. CreditViewModelFactory in this package takes a
 * CreditNavigator provider, so this object ends up as an input to the credit history view model.
 * The UrlNavigator input has the type that CreditHistoryFeatureFactory produces.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import app.applink2.AppLinkRouter;
import app.payment.credit.CreditNavigator;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;

public final class CreditServiceFactory implements di.c_2<CreditNavigator> {
  public final CreditHistoryModule module;

  public final dagger.internal.Provider<Navigator2> navigatorProvider;

  public final dagger.internal.Provider<AppLinkRouter> appLinkRouterProvider;

  public final dagger.internal.Provider<UrlNavigator> urlNavigatorProvider;

  public CreditServiceFactory(CreditHistoryModule module, dagger.internal.Provider<Navigator2> navigatorProvider,
      dagger.internal.Provider<AppLinkRouter> appLinkRouterProvider,
      dagger.internal.Provider<UrlNavigator> urlNavigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.appLinkRouterProvider = appLinkRouterProvider;
    this.urlNavigatorProvider = urlNavigatorProvider;
  }

  @Override
  public CreditNavigator get() {
    return provideInstance(module, navigatorProvider.get(), appLinkRouterProvider.get(), urlNavigatorProvider.get());
  }

  public static CreditServiceFactory create(CreditHistoryModule module,
      dagger.internal.Provider<Navigator2> navigatorProvider, dagger.internal.Provider<AppLinkRouter> appLinkRouterProvider,
      dagger.internal.Provider<UrlNavigator> urlNavigatorProvider) {
    return new CreditServiceFactory(module, navigatorProvider, appLinkRouterProvider, urlNavigatorProvider);
  }

  public static CreditNavigator provideInstance(CreditHistoryModule module, Navigator2 navigator,
      AppLinkRouter appLinkRouter, UrlNavigator urlNavigator) {
    return di.Preconditions2.checkProvidesReturn(module.provideCreditHistoryNavigator(navigator, appLinkRouter, urlNavigator));
  }
}
