/*
 * Supplies the VouchersNavigator that is passed as the view argument to VouchersPresenter and the
 * fragment presenters, by giving the VouchersActivity to module.provideVouchersNavigator. get
 * serves the provider graph through moduleProvider, while sharedModule() calls provide directly.
 */
package com.cydaza.rider.presentation.vouchers.injector;

import com.cydaza.rider.presentation.vouchers.VouchersActivity;

import vouchers.VouchersNavigator;

public final class VouchersViewFactory implements di.c_2<VouchersNavigator> {
  public final VouchersActivityModule module;

  public final dagger.internal.Provider<VouchersActivity> activityProvider;

  public VouchersViewFactory(VouchersActivityModule module, dagger.internal.Provider<VouchersActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static VouchersViewFactory create(VouchersActivityModule module,
                                                   dagger.internal.Provider<VouchersActivity> activityProvider) {
    return new VouchersViewFactory(module, activityProvider);
  }

  public static VouchersNavigator provide(VouchersActivityModule module, VouchersActivity vouchersActivity) {
    return di.Preconditions2.checkProvidesReturn(module.provideVouchersNavigator(vouchersActivity));
  }

  /**
   * Each get resolves the activity and calls the module anew, so every fragment presenter request
   * gets its own module call.
   */
  @Override public VouchersNavigator get() {
    return provide(module, activityProvider.get());
  }
}
