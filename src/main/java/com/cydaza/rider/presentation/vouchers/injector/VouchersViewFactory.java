package com.cydaza.rider.presentation.vouchers.injector;

import com.cydaza.rider.presentation.vouchers.VouchersActivity;

import vouchers.VouchersNavigator;

/**
 * Yields the VouchersNavigator. The component reaches it both through moduleProvider and directly
 * through sharedModule().
 */
public final class VouchersViewFactory implements gg0.c_2<VouchersNavigator> {
  public final VouchersActivityModule module;

  public final gg0.f<VouchersActivity> activityProvider;

  public VouchersViewFactory(VouchersActivityModule module, gg0.f<VouchersActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static VouchersViewFactory create(VouchersActivityModule module,
                                                   gg0.f<VouchersActivity> activityProvider) {
    return new VouchersViewFactory(module, activityProvider);
  }

  public static VouchersNavigator provide(VouchersActivityModule module, VouchersActivity vouchersActivity) {
    return gg0.e_2.e(module.provideVouchersNavigator(vouchersActivity));
  }

  @Override public VouchersNavigator get() {
    // Each get() resolves the activity again and calls provideVouchersNavigator again. No instance
    // is kept.
    return provide(module, activityProvider.get());
  }
}
