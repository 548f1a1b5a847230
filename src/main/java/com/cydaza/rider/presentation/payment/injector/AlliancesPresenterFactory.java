/*
 * Supplies the alliances presenter as a BasePresenter2 by passing eight collaborators, among them
 * a PaymentMethodSource, a GatewayAvailabilityProvider and a LoyaltyNavigator, to
 * PaymentPresenterModule.provideAlliancesPresenter. The module and one provider per collaborator
 * are stored in final fields at construction. get() resolves each provider once per call and
 * passes the values to the static provideAlliancesPresenter, which requires a non-null result; no
 * presenter is kept between calls.
 */
package com.cydaza.rider.presentation.payment.injector;

import analytics2.AnalyticsTracker;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.loyalty4.AlliancesNavigationSource;
import app.loyalty.navigation.LoyaltyNavigator;
import payment7.GatewayAvailabilityProvider;
import payment7.PaymentMethodSource;
import app.analytics.payment.PaymentNavigator;
import app.presentation.base.BasePresenter2;
import scheduling.SchedulerProvider2;
import viewstate.ViewStateLookup;

public final class AlliancesPresenterFactory implements Factory<BasePresenter2<?>> {
  public final PaymentPresenterModule module;

  public final Provider<PaymentMethodSource> paymentMethodSourceProvider;

  public final Provider<AlliancesNavigationSource> alliancesNavigationSourceProvider;

  public final Provider<PaymentNavigator> navigatorProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<ViewStateLookup> viewStateLookupProvider;

  /**
   * Holds a Provider of GatewayAvailabilityProvider, not the availability provider itself; the
   * actual object comes from its get().
   */
  public final Provider<GatewayAvailabilityProvider> gatewayAvailabilityProvider;

  public final Provider<SchedulerProvider2> schedulerProvider;

  /**
   * The navigatorProvider field yields a PaymentNavigator, while this field yields a
   * LoyaltyNavigator; the module receives both as separate arguments.
   */
  public final Provider<LoyaltyNavigator> loyaltyNavigatorProvider;

  /**
   * Only stores the references and calls no provider until get(), so building the factory creates
   * no collaborator.
   */
  public AlliancesPresenterFactory(PaymentPresenterModule module,
      Provider<PaymentMethodSource> paymentMethodSourceProvider,
      Provider<AlliancesNavigationSource> alliancesNavigationSourceProvider,
      Provider<PaymentNavigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ViewStateLookup> viewStateLookupProvider,
      Provider<GatewayAvailabilityProvider> gatewayAvailabilityProvider,
      Provider<SchedulerProvider2> schedulerProvider,
      Provider<LoyaltyNavigator> loyaltyNavigatorProvider) {
    this.module = module;
    this.paymentMethodSourceProvider = paymentMethodSourceProvider;
    this.alliancesNavigationSourceProvider = alliancesNavigationSourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.viewStateLookupProvider = viewStateLookupProvider;
    this.gatewayAvailabilityProvider = gatewayAvailabilityProvider;
    this.schedulerProvider = schedulerProvider;
    this.loyaltyNavigatorProvider = loyaltyNavigatorProvider;
  }

  /**
   * Equivalent to the constructor; the parameter order here, in the constructor and in get() must
   * stay aligned with the module method's signature.
   */
  public static AlliancesPresenterFactory create(PaymentPresenterModule module,
      Provider<PaymentMethodSource> paymentMethodSourceProvider,
      Provider<AlliancesNavigationSource> alliancesNavigationSourceProvider,
      Provider<PaymentNavigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ViewStateLookup> viewStateLookupProvider,
      Provider<GatewayAvailabilityProvider> gatewayAvailabilityProvider,
      Provider<SchedulerProvider2> schedulerProvider,
      Provider<LoyaltyNavigator> loyaltyNavigatorProvider) {
    return new AlliancesPresenterFactory(module, paymentMethodSourceProvider, alliancesNavigationSourceProvider, navigatorProvider, analyticsTrackerProvider, viewStateLookupProvider, gatewayAvailabilityProvider, schedulerProvider, loyaltyNavigatorProvider);
  }

  /**
   * Can be used directly when the eight collaborators are already built; checkNotNullFromProvides
   * turns a null from the module into a NullPointerException instead of returning a null
   * presenter.
   */
  public static BasePresenter2<?> provideAlliancesPresenter(PaymentPresenterModule instance,
      PaymentMethodSource paymentMethodSource,
      AlliancesNavigationSource alliancesNavigationSource, PaymentNavigator navigator,
      AnalyticsTracker analyticsTracker, ViewStateLookup viewStateLookup,
      GatewayAvailabilityProvider gatewayAvailabilityProvider,
      SchedulerProvider2 schedulerProvider, LoyaltyNavigator loyaltyNavigator) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlliancesPresenter(paymentMethodSource, alliancesNavigationSource, navigator, analyticsTracker, viewStateLookup, gatewayAvailabilityProvider, schedulerProvider, loyaltyNavigator));
  }

  @Override
  public BasePresenter2<?> get() {
    // Providers are read left to right in declaration order; an exception from any one of them
    // stops the chain before the module method runs.
    return provideAlliancesPresenter(module, paymentMethodSourceProvider. get(), alliancesNavigationSourceProvider. get(), navigatorProvider. get(), analyticsTrackerProvider. get(), viewStateLookupProvider. get(), gatewayAvailabilityProvider. get(), schedulerProvider. get(), loyaltyNavigatorProvider. get());
  }
}
