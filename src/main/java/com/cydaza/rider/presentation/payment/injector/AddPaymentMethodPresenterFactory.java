/*
 * Supplies the add-payment-method presenter as a BasePresenter2 by passing seven injected
 * collaborators to PaymentPresenterModule.provideAddPaymentMethodPresenter. The eight final fields
 * hold the module and one provider per collaborator, and the constructor or create sets them once.
 * Each get() call reads every provider again and passes the values to the static
 * provideAddPaymentMethodPresenter, so nothing is cached here; whether the same collaborator comes
 * back on each call depends on the providers.
 */
package com.cydaza.rider.presentation.payment.injector;

import analytics2.AnalyticsTracker;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.loyalty4.IsLoyaltyBenefitEnabled;
import payment.gateway2.PaymentMethodProvider;
import app.analytics.payment.PaymentNavigator;
import app.presentation.base.BasePresenter2;
import scheduling.SchedulerProvider2;
import app.util.TimerFactory;
import viewstate.ViewStateLookup;

public final class AddPaymentMethodPresenterFactory implements Factory<BasePresenter2<?>> {
  public final PaymentPresenterModule module;

  public final Provider<PaymentMethodProvider> paymentMethodProviderProvider;

  public final Provider<PaymentNavigator> navigatorProvider;

  public final Provider<ViewStateLookup> viewStateLookupProvider;

  public final Provider<TimerFactory> timerFactoryProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<IsLoyaltyBenefitEnabled> isLoyaltyBenefitEnabledProvider;

  /**
   * Named schedulerProvider, but it holds a Provider of SchedulerProvider2, and get() unwraps it
   * once per call.
   */
  public final Provider<SchedulerProvider2> schedulerProvider;

  public AddPaymentMethodPresenterFactory(PaymentPresenterModule module,
      Provider<PaymentMethodProvider> paymentMethodProviderProvider,
      Provider<PaymentNavigator> navigatorProvider,
      Provider<ViewStateLookup> viewStateLookupProvider,
      Provider<TimerFactory> timerFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<IsLoyaltyBenefitEnabled> isLoyaltyBenefitEnabledProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.paymentMethodProviderProvider = paymentMethodProviderProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewStateLookupProvider = viewStateLookupProvider;
    this.timerFactoryProvider = timerFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.isLoyaltyBenefitEnabledProvider = isLoyaltyBenefitEnabledProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Does the same as calling the constructor, so callers can build the factory without using new.
   */
  public static AddPaymentMethodPresenterFactory create(PaymentPresenterModule module,
      Provider<PaymentMethodProvider> paymentMethodProviderProvider,
      Provider<PaymentNavigator> navigatorProvider,
      Provider<ViewStateLookup> viewStateLookupProvider,
      Provider<TimerFactory> timerFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<IsLoyaltyBenefitEnabled> isLoyaltyBenefitEnabledProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    return new AddPaymentMethodPresenterFactory(module, paymentMethodProviderProvider, navigatorProvider, viewStateLookupProvider, timerFactoryProvider, analyticsTrackerProvider, isLoyaltyBenefitEnabledProvider, schedulerProvider);
  }

  /**
   * Passes the arguments through in the module method's order; checkNotNullFromProvides throws
   * NullPointerException if that method returns null, so callers never receive a null presenter.
   */
  public static BasePresenter2<?> provideAddPaymentMethodPresenter(PaymentPresenterModule instance,
      PaymentMethodProvider paymentMethodProvider, PaymentNavigator navigator,
      ViewStateLookup viewStateLookup, TimerFactory timerFactory,
      AnalyticsTracker analyticsTracker,
      IsLoyaltyBenefitEnabled isLoyaltyBenefitEnabled, SchedulerProvider2 schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddPaymentMethodPresenter(paymentMethodProvider, navigator, viewStateLookup, timerFactory, analyticsTracker, isLoyaltyBenefitEnabled, schedulerProvider));
  }

  @Override
  public BasePresenter2<?> get() {
    // Arguments are evaluated left to right, so the providers are queried in field order; if one
    // throws, the later ones are not called and no presenter is built.
    return provideAddPaymentMethodPresenter(module, paymentMethodProviderProvider. get(), navigatorProvider. get(), viewStateLookupProvider. get(), timerFactoryProvider. get(), analyticsTrackerProvider. get(), isLoyaltyBenefitEnabledProvider. get(), schedulerProvider. get());
  }
}
