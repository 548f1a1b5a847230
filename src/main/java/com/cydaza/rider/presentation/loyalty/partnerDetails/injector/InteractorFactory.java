/*
 * Supplies the screen's UrlNavigator on demand by resolving a ViewStateSink and a Navigator and
 * handing both to the module's provideWebNavigator. The component creates it once through create()
 * and stores it as serviceProvider.
 */
package com.cydaza.rider.presentation.loyalty.partnerDetails.injector;

import navigation.Navigator;
import app.presentation.navigation.UrlNavigator;
import viewstate.ViewStateSink;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class InteractorFactory implements Factory<UrlNavigator> {
  public final LoyaltyPartnerDetailsModule module;

  public final Provider<ViewStateSink> viewStateSinkProvider;

  public final Provider<Navigator> navigatorProvider;

  public InteractorFactory(LoyaltyPartnerDetailsModule module,
      Provider<ViewStateSink> viewStateSinkProvider,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.viewStateSinkProvider = viewStateSinkProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UrlNavigator get() {
    // Resolves both providers on every call and asks the module again, so this factory keeps no
    // instance of its own.
    return provideInteractor(module, viewStateSinkProvider.get(), navigatorProvider.get());
  }

  public static InteractorFactory create(LoyaltyPartnerDetailsModule module,
      Provider<ViewStateSink> viewStateSinkProvider,
      Provider<Navigator> navigatorProvider) {
    return new InteractorFactory(module, viewStateSinkProvider, navigatorProvider);
  }

  /**
   * Static so the result can be built without a factory instance; the module decides which
   * implementation is returned.
   */
  public static UrlNavigator provideInteractor(LoyaltyPartnerDetailsModule instance,
      ViewStateSink viewStateSink, Navigator navigator) {
    return Preconditions.e(instance.provideWebNavigator(viewStateSink, navigator));
  }
}
