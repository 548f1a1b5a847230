/*
 * Turns a Navigator into a LoyaltyNavigator through CorporateLinkAccountModule. get() asks
 * navigatorProvider for a Navigator each time and passes it to the static
 * provideLoyaltyNavigation. In the corporate component, this provider sits one step after
 * CorporateNavigatorProvider in the chain.
 */
package com.cydaza.rider.presentation.loyalty.corporate.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import loyaltynavigation.LoyaltyNavigator;
import navigation.Navigator;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CorporateLoyaltyNavigatorProvider implements c_2<LoyaltyNavigator> {
  public final CorporateLinkAccountModule module;

  public final Provider<Navigator> navigatorProvider;

  public CorporateLoyaltyNavigatorProvider(CorporateLinkAccountModule module,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LoyaltyNavigator get() {
    return provideLoyaltyNavigation(module, navigatorProvider.get());
  }

  public static CorporateLoyaltyNavigatorProvider create(CorporateLinkAccountModule module,
      Provider<Navigator> navigatorProvider) {
    return new CorporateLoyaltyNavigatorProvider(module, navigatorProvider);
  }

  public static LoyaltyNavigator provideLoyaltyNavigation(CorporateLinkAccountModule instance, Navigator navigator) {
    // The navigator argument comes straight from the caller, so this static path needs no provider
    // at all.
    return Preconditions2.checkProvidesReturn(instance.provideLoyaltyNavigator(navigator));
  }
}
