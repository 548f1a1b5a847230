/*
 * Builds the Navigator2 for the payment screen from an AppLinkStore, a ViewStateWriter and the
 * PaymentActivity through PaymentNavigationModule.provideActivityNavigator; get() asks each of the
 * three providers once per call, in that order, then delegates to the static createNavigator2,
 * which throws NullPointerException on a null result.
 */
package com.cydaza.rider.presentation.payment.injector;

import app.applink.AppLinkStore;
import com.cydaza.rider.presentation.payment.PaymentActivity;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateWriter;

public final class Navigator2Factory implements Factory<Navigator2> {
  public final PaymentNavigationModule module;

  public final Provider<AppLinkStore> appLinkStoreProvider;

  public final Provider<ViewStateWriter> viewStateWriterProvider;

  /**
   * The activity is resolved at get() time, so each Navigator2 is built with whatever
   * PaymentActivity the provider returns at that moment.
   */
  public final Provider<PaymentActivity> activityProvider;

  public Navigator2Factory(PaymentNavigationModule module,
      Provider<AppLinkStore> appLinkStoreProvider,
      Provider<ViewStateWriter> viewStateWriterProvider,
      Provider<PaymentActivity> activityProvider) {
    this.module = module;
    this.appLinkStoreProvider = appLinkStoreProvider;
    this.viewStateWriterProvider = viewStateWriterProvider;
    this.activityProvider = activityProvider;
  }

  public static Navigator2Factory create(PaymentNavigationModule module,
      Provider<AppLinkStore> appLinkStoreProvider,
      Provider<ViewStateWriter> viewStateWriterProvider,
      Provider<PaymentActivity> activityProvider) {
    return new Navigator2Factory(module, appLinkStoreProvider, viewStateWriterProvider, activityProvider);
  }

  /**
   * Passes the three values in the same order to provideActivityNavigator; callers that already
   * have the instances can use it without a factory.
   */
  public static Navigator2 createNavigator2(PaymentNavigationModule instance,
      AppLinkStore appLinkStore, ViewStateWriter viewStateWriter, PaymentActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityNavigator(appLinkStore, viewStateWriter, activity));
  }

  @Override
  public Navigator2 get() {
    return createNavigator2(module, appLinkStoreProvider. get(), viewStateWriterProvider. get(), activityProvider. get());
  }
}
