/*
 * Supplies a Navigator2 by calling LoyaltyCurrentLevelModule.provideActivityNavigator with the
 * activity read from the stored provider. get() does this lazily, so every get() reads the
 * activity provider again and calls the module again. The static provideFromModule holds the
 * shared call and passes the module's result through di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import app.presentation.navigation.Navigator2;

import com.cydaza.rider.presentation.loyalty.principalscreen.currentlevel.LoyaltyCurrentLevelActivity;

public final class CurrentLevelActivityFactory implements di.c_2<Navigator2> {
  public final LoyaltyCurrentLevelModule module;

  public final dagger.internal.Provider<LoyaltyCurrentLevelActivity> activity;

  public CurrentLevelActivityFactory(LoyaltyCurrentLevelModule module,
      dagger.internal.Provider<LoyaltyCurrentLevelActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  @Override
  public Navigator2 get() {
    return provideFromModule(module, activity.get());
  }

  public static CurrentLevelActivityFactory create(LoyaltyCurrentLevelModule module,
      dagger.internal.Provider<LoyaltyCurrentLevelActivity> activity) {
    return new CurrentLevelActivityFactory(module, activity);
  }

  public static Navigator2 provideFromModule(LoyaltyCurrentLevelModule instance,
      LoyaltyCurrentLevelActivity activity) {
    return di.Preconditions2.checkProvidesReturn(instance.provideActivityNavigator(activity));
  }
}
