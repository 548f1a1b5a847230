/*
 * Supplies the Navigator2 for the loyalty partners screen by passing the activity its provider
 * yields to LoyaltyPartnersModule.provideActivityNavigator.
 */
package com.cydaza.rider.presentation.loyalty.partners.injector;

import app.presentation.navigation.Navigator2;

import com.cydaza.rider.presentation.loyalty.partners.LoyaltyPartnersActivity;

public final class ActivityFactory implements di.c_2<Navigator2> {
  public final LoyaltyPartnersModule module;

  public final dagger.internal.Provider<LoyaltyPartnersActivity> activityProvider;

  public ActivityFactory(LoyaltyPartnersModule module,
      dagger.internal.Provider<LoyaltyPartnersActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    // The activity is read from the provider on every call, so each get makes a fresh call into
    // the module.
    return provideActivityHolder(module, activityProvider.get());
  }

  public static ActivityFactory create(LoyaltyPartnersModule module,
      dagger.internal.Provider<LoyaltyPartnersActivity> activityProvider) {
    return new ActivityFactory(module, activityProvider);
  }

  /**
   * get delegates to this static method, so both paths return the module's result only after it
   * goes through checkProvidesReturn.
   */
  public static Navigator2 provideActivityHolder(LoyaltyPartnersModule instance,
      LoyaltyPartnersActivity activity) {
    return di.Preconditions2.checkProvidesReturn(instance.provideActivityNavigator(activity));
  }
}
