/*
 * Builds an ActivityResourceHelper for the payment screen by passing the current PaymentActivity
 * and an AppBuildResource to PaymentNavigationModule.provideAppInfo; the constructor or create
 * stores the module and two providers, and get() takes one value from each provider and passes
 * them, with the module, to the static createActivityResourceHelper.
 */
package com.cydaza.rider.presentation.payment.injector;

import com.cydaza.rider.presentation.payment.PaymentActivity;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import flavor.AppBuildResource;
import payments.psd2.ActivityResourceHelper;

public final class ActivityResourceHelperFactory implements Factory<ActivityResourceHelper> {
  public final PaymentNavigationModule module;

  public final Provider<PaymentActivity> activityProvider;

  public final Provider<AppBuildResource> appBuildResourceProvider;

  public ActivityResourceHelperFactory(PaymentNavigationModule module,
      Provider<PaymentActivity> activityProvider,
      Provider<AppBuildResource> appBuildResourceProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.appBuildResourceProvider = appBuildResourceProvider;
  }

  public static ActivityResourceHelperFactory create(PaymentNavigationModule module,
      Provider<PaymentActivity> activityProvider,
      Provider<AppBuildResource> appBuildResourceProvider) {
    return new ActivityResourceHelperFactory(module, activityProvider, appBuildResourceProvider);
  }

  /**
   * Can be called without a factory instance when both arguments already exist;
   * Preconditions.checkNotNullFromProvides throws NullPointerException if provideAppInfo returns
   * null.
   */
  public static ActivityResourceHelper createActivityResourceHelper(PaymentNavigationModule instance,
      PaymentActivity activity, AppBuildResource appBuildResource) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppInfo(activity, appBuildResource));
  }

  @Override
  public ActivityResourceHelper get() {
    return createActivityResourceHelper(module, activityProvider. get(), appBuildResourceProvider. get());
  }
}
