/*
 * Builds the UrlNavigator for the next-level screen from a ViewStateSink and a Navigator2 through
 * LoyaltyNextLevelModule.provideWebNavigator. get() resolves sourceProvider, then gatewayProvider,
 * and passes both to the static provideUseCase.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import viewstate.ViewStateSink;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;

public final class NextLevelUseCaseProvider implements Factory<UrlNavigator> {
  public final LoyaltyNextLevelModule module;

  public final Provider<ViewStateSink> sourceProvider;

  public final Provider<Navigator2> gatewayProvider;

  public NextLevelUseCaseProvider(LoyaltyNextLevelModule module,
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

  public static NextLevelUseCaseProvider create(LoyaltyNextLevelModule module,
      Provider<ViewStateSink> sourceProvider,
      Provider<Navigator2> gatewayProvider) {
    return new NextLevelUseCaseProvider(module, sourceProvider, gatewayProvider);
  }

  public static UrlNavigator provideUseCase(LoyaltyNextLevelModule module, ViewStateSink source,
      Navigator2 gateway) {
    // The module expects a navigation.Navigator, so the gateway is downcast. A Navigator2 that is
    // not also a navigation.Navigator throws ClassCastException here, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideWebNavigator(source, (navigation.Navigator) gateway));
  }
}
