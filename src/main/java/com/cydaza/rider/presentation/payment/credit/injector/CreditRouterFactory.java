/*
 * Builds the CreditScreenActions for the add-credit-code flow by calling
 * AddCreditCodeModule.provideAddCreditCodeNavigator with a Navigator2 and a UrlNavigator. get
 * resolves both providers on each call and delegates to the static provideInstance, which returns
 * the module's value after di.Preconditions2.checkProvidesReturn. In this package,
 * CreditViewModelProviderFactory consumes a CreditScreenActions provider, so this object is one
 * input to the add-credit-code view model.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import app.payment.credit.CreditScreenActions;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;

public final class CreditRouterFactory implements di.c_2<CreditScreenActions> {
  public final AddCreditCodeModule module;

  public final dagger.internal.Provider<Navigator2> navigatorProvider;

  public final dagger.internal.Provider<UrlNavigator> urlNavigatorProvider;

  public CreditRouterFactory(AddCreditCodeModule module, dagger.internal.Provider<Navigator2> navigatorProvider,
      dagger.internal.Provider<UrlNavigator> urlNavigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.urlNavigatorProvider = urlNavigatorProvider;
  }

  @Override
  public CreditScreenActions get() {
    return provideInstance(module, navigatorProvider.get(), urlNavigatorProvider.get());
  }

  public static CreditRouterFactory create(AddCreditCodeModule module,
      dagger.internal.Provider<Navigator2> navigatorProvider, dagger.internal.Provider<UrlNavigator> urlNavigatorProvider) {
    return new CreditRouterFactory(module, navigatorProvider, urlNavigatorProvider);
  }

  public static CreditScreenActions provideInstance(AddCreditCodeModule module,
      Navigator2 navigator, UrlNavigator urlNavigator) {
    return di.Preconditions2.checkProvidesReturn(module.provideAddCreditCodeNavigator(navigator, urlNavigator));
  }
}
