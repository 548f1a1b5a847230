/*
 * Produces the Navigator for the screen by resolving the activity and passing it to the module's
 * provideActivityNavigator. The component feeds it the provider built from the builder's activity.
 */
package com.cydaza.rider.presentation.loyalty.partnerDetails.injector;

import navigation.Navigator;

import com.cydaza.rider.presentation.loyalty.partnerDetails.LoyaltyPartnerDetailsActivity;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class NavigatorFactory implements Factory<Navigator> {
  public final LoyaltyPartnerDetailsModule module;

  public final Provider<LoyaltyPartnerDetailsActivity> activityProvider;

  public NavigatorFactory(LoyaltyPartnerDetailsModule module,
      Provider<LoyaltyPartnerDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator get() {
    // Each call resolves the activity again and builds a new navigator through the module; nothing
    // is held here.
    return provideNavigator(module, activityProvider.get());
  }

  public static NavigatorFactory create(LoyaltyPartnerDetailsModule module,
      Provider<LoyaltyPartnerDetailsActivity> activityProvider) {
    return new NavigatorFactory(module, activityProvider);
  }

  /**
   * Delegates to the module; the activity passed in decides which screen the navigator acts on.
   */
  public static Navigator provideNavigator(LoyaltyPartnerDetailsModule instance,
      LoyaltyPartnerDetailsActivity activity) {
    return Preconditions.e(instance.provideActivityNavigator(activity));
  }
}
