/*
 * Builds the UrlNavigator for the current-level loyalty screen by passing a ViewStateSink and a
 * Navigator2 to LoyaltyCurrentLevelModule.provideWebNavigator. It has the same shape as the
 * next-level use case factory but draws on the current-level module. get() resolves
 * sourceProvider, then gatewayProvider, and delegates to the static provideUseCase.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import viewstate.ViewStateSink;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;

public final class PrincipalUseCaseProvider implements Factory<UrlNavigator> {
  public final LoyaltyCurrentLevelModule module;

  public final Provider<ViewStateSink> sourceProvider;

  public final Provider<Navigator2> gatewayProvider;

  public PrincipalUseCaseProvider(LoyaltyCurrentLevelModule module,
      Provider<ViewStateSink> sourceProvider,
      Provider<Navigator2> gatewayProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public UrlNavigator get() {
    return provideUseCase(module, sourceProvider.get(), gatewayProvider.get());
  }

  public static PrincipalUseCaseProvider create(LoyaltyCurrentLevelModule module,
      Provider<ViewStateSink> sourceProvider,
      Provider<Navigator2> gatewayProvider) {
    return new PrincipalUseCaseProvider(module, sourceProvider, gatewayProvider);
  }

  public static UrlNavigator provideUseCase(LoyaltyCurrentLevelModule module,
      ViewStateSink source, Navigator2 gateway) {
    // The Navigator2 is downcast to navigation.Navigator for the module. An instance of another
    // type throws ClassCastException, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideWebNavigator(source, (navigation.Navigator) gateway));
  }
}
