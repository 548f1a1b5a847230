/*
 * Builds a UrlNavigator for credit history from a ViewStateSink and a Navigator2 by calling
 * CreditHistoryModule.provideWebNavigator. get pulls both inputs from their providers on each call
 * and forwards them to the static provideInstance, whose result goes through
 * di.Preconditions2.checkProvidesReturn; create forwards to the constructor.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;

import viewstate.ViewStateSink;

public final class CreditHistoryFeatureFactory implements di.c_2<UrlNavigator> {
  public final CreditHistoryModule module;

  public final dagger.internal.Provider<ViewStateSink> viewStateSinkProvider;

  public final dagger.internal.Provider<Navigator2> navigatorProvider;

  public CreditHistoryFeatureFactory(CreditHistoryModule module,
      dagger.internal.Provider<ViewStateSink> viewStateSinkProvider, dagger.internal.Provider<Navigator2> navigatorProvider) {
    this.module = module;
    this.viewStateSinkProvider = viewStateSinkProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UrlNavigator get() {
    // The sink is read before the navigator, each provider is queried once per get, and nothing is
    // kept between calls.
    return provideInstance(module, viewStateSinkProvider.get(), navigatorProvider.get());
  }

  public static CreditHistoryFeatureFactory create(CreditHistoryModule module,
      dagger.internal.Provider<ViewStateSink> viewStateSinkProvider, dagger.internal.Provider<Navigator2> navigatorProvider) {
    return new CreditHistoryFeatureFactory(module, viewStateSinkProvider, navigatorProvider);
  }

  public static UrlNavigator provideInstance(CreditHistoryModule module,
      ViewStateSink viewStateSink, Navigator2 navigator) {
    return di.Preconditions2.checkProvidesReturn(module.provideWebNavigator(viewStateSink, navigator));
  }
}
