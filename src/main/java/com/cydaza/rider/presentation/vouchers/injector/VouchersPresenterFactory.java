/*
 * Turns the VouchersActivity into the screen's Navigator2 through module.provideActivityNavigator.
 * The component uses get, through presenterProvider, to feed the UrlNavigator and LoyaltyNavigator
 * factories, while presenter() calls the static provide directly; both forms run the module method
 * once per call.
 */
package com.cydaza.rider.presentation.vouchers.injector;

import com.cydaza.rider.presentation.vouchers.VouchersActivity;

import app.presentation.navigation.Navigator2;

public final class VouchersPresenterFactory implements di.c_2<Navigator2> {
  public final VouchersActivityModule module;

  public final dagger.internal.Provider<VouchersActivity> activityProvider;

  public VouchersPresenterFactory(VouchersActivityModule module, dagger.internal.Provider<VouchersActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static VouchersPresenterFactory create(VouchersActivityModule module, dagger.internal.Provider<VouchersActivity> activityProvider) {
    return new VouchersPresenterFactory(module, activityProvider);
  }

  public static Navigator2 provide(VouchersActivityModule module, VouchersActivity vouchersActivity) {
    return di.Preconditions2.checkProvidesReturn(module.provideActivityNavigator(vouchersActivity));
  }

  /**
   * Resolves the activity on each call and keeps nothing between calls.
   */
  @Override
  public Navigator2 get() {
    return provide(module, activityProvider.get());
  }
}
