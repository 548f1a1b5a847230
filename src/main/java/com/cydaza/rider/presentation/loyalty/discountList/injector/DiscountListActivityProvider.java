/*
 * Supplies the discount list screen's Navigator2 from
 * LoyaltyDiscountListModule.provideActivityNavigator, given the list activity. In the list
 * component this provider feeds both the app-link router and the LoyaltyNavigator factories.
 */
package com.cydaza.rider.presentation.loyalty.discountList.injector;

import com.cydaza.rider.presentation.loyalty.discountList.LoyaltyDiscountListActivity;

import app.presentation.navigation.Navigator2;

public final class DiscountListActivityProvider implements di.c_2<Navigator2> {
  public final LoyaltyDiscountListModule module;

  public final dagger.internal.Provider<LoyaltyDiscountListActivity> activityProvider;

  public DiscountListActivityProvider(LoyaltyDiscountListModule module,
      dagger.internal.Provider<LoyaltyDiscountListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    // Takes the activity from its provider on each get() and asks the module again every time.
    return provideActivityDependency(module, activityProvider.get());
  }

  public static DiscountListActivityProvider create(LoyaltyDiscountListModule module,
      dagger.internal.Provider<LoyaltyDiscountListActivity> activityProvider) {
    return new DiscountListActivityProvider(module, activityProvider);
  }

  public static Navigator2 provideActivityDependency(LoyaltyDiscountListModule instance,
      LoyaltyDiscountListActivity activity) {
    return di.Preconditions2.checkProvidesReturn(instance.provideActivityNavigator(activity));
  }
}
