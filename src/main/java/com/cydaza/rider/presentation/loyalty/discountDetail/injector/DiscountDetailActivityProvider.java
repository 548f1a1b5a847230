/*
 * Makes the discount detail screen's Navigator2 by asking
 * LoyaltyDiscountDetailModule.provideDiscountDetailRouter for one, given the activity. get() reads
 * the activity from its provider. The static provideActivityDependency lets the component pass an
 * activity it already holds.
 */
package com.cydaza.rider.presentation.loyalty.discountDetail.injector;

import com.cydaza.rider.presentation.loyalty.discountDetail.LoyaltyDiscountDetailActivity;

import app.presentation.navigation.Navigator2;

public final class DiscountDetailActivityProvider implements di.c_2<Navigator2> {
  public final LoyaltyDiscountDetailModule module;

  public final dagger.internal.Provider<LoyaltyDiscountDetailActivity> activityProvider;

  public DiscountDetailActivityProvider(LoyaltyDiscountDetailModule module,
      dagger.internal.Provider<LoyaltyDiscountDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    // Holds no state besides its two inputs, so each get() asks the module again.
    return provideActivityDependency(module, activityProvider.get());
  }

  public static DiscountDetailActivityProvider create(LoyaltyDiscountDetailModule module,
      dagger.internal.Provider<LoyaltyDiscountDetailActivity> activityProvider) {
    return new DiscountDetailActivityProvider(module, activityProvider);
  }

  public static Navigator2 provideActivityDependency(LoyaltyDiscountDetailModule instance,
      LoyaltyDiscountDetailActivity activity) {
    return di.Preconditions2.checkProvidesReturn(instance.provideDiscountDetailRouter(activity));
  }
}
