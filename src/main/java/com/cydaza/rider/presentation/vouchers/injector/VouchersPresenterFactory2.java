/*
 * Supplies a BasePresenter2<?> built by VouchersPresenterModule.provideDiscountsPresenter from ten
 * collaborators. Each collaborator arrives through its own provider field, and get() reads all ten
 * in declaration order and forwards them. The field order, the constructor order and the module's
 * parameter order must therefore stay aligned. Nothing is cached, so every get() yields whatever a
 * fresh module call returns.
 */
package com.cydaza.rider.presentation.vouchers.injector;

import analytics2.AnalyticsTracker;
import discounts.DiscountsLoader;
import app.loyalty4.AlliancesNavigationSource;
import app.loyalty.navigation.LoyaltyNavigator;
import app.presentation.base.BasePresenter2;
import reachability.ReachabilityStatusSource;
import scheduling.SchedulerProvider2;
import app.state2.StateReader;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import vouchers.VouchersNavigator;

public final class VouchersPresenterFactory2 implements di.c_2<BasePresenter2<?>> {
  public final VouchersPresenterModule module;

  /**
   * Field names do not follow the types they hold, so go by the type argument: this one supplies
   * the VouchersNavigator passed first.
   */
  public final dagger.internal.Provider<VouchersNavigator> rideRepositoryProvider;

  /**
   * Supplies the StateReader passed second.
   */
  public final dagger.internal.Provider<StateReader> discountsProvider;

  /**
   * Supplies the ViewStateSink passed third.
   */
  public final dagger.internal.Provider<ViewStateSink> ridePricingProvider;

  /**
   * Supplies the ViewStateLookup passed fourth.
   */
  public final dagger.internal.Provider<ViewStateLookup> riderProvider;

  /**
   * Supplies the AnalyticsTracker passed fifth.
   */
  public final dagger.internal.Provider<AnalyticsTracker> sessionProvider;

  /**
   * Supplies the ReachabilityStatusSource passed sixth.
   */
  public final dagger.internal.Provider<ReachabilityStatusSource> localeProvider;

  /**
   * Supplies the DiscountsLoader passed seventh, the type DiscountManagerFactory produces.
   */
  public final dagger.internal.Provider<DiscountsLoader> analyticsProvider;

  /**
   * Supplies the AlliancesNavigationSource passed eighth, the type RedeemUseCaseFactory produces.
   */
  public final dagger.internal.Provider<AlliancesNavigationSource> configProvider;

  /**
   * Supplies the LoyaltyNavigator passed ninth.
   */
  public final dagger.internal.Provider<LoyaltyNavigator> schedulerProvider;

  /**
   * Supplies the SchedulerProvider2 passed tenth.
   */
  public final dagger.internal.Provider<SchedulerProvider2> storageProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get().
   */
  public VouchersPresenterFactory2(
      VouchersPresenterModule module,
      dagger.internal.Provider<VouchersNavigator> rideRepositoryProvider,
      dagger.internal.Provider<StateReader> discountsProvider,
      dagger.internal.Provider<ViewStateSink> ridePricingProvider,
      dagger.internal.Provider<ViewStateLookup> riderProvider,
      dagger.internal.Provider<AnalyticsTracker> sessionProvider,
      dagger.internal.Provider<ReachabilityStatusSource> localeProvider,
      dagger.internal.Provider<DiscountsLoader> analyticsProvider,
      dagger.internal.Provider<AlliancesNavigationSource> configProvider,
      dagger.internal.Provider<LoyaltyNavigator> schedulerProvider,
      dagger.internal.Provider<SchedulerProvider2> storageProvider) {
    this.module = module;
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.discountsProvider = discountsProvider;
    this.ridePricingProvider = ridePricingProvider;
    this.riderProvider = riderProvider;
    this.sessionProvider = sessionProvider;
    this.localeProvider = localeProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.schedulerProvider = schedulerProvider;
    this.storageProvider = storageProvider;
  }

  public static VouchersPresenterFactory2 create(
      VouchersPresenterModule module,
      dagger.internal.Provider<VouchersNavigator> rideRepositoryProvider,
      dagger.internal.Provider<StateReader> discountsProvider,
      dagger.internal.Provider<ViewStateSink> ridePricingProvider,
      dagger.internal.Provider<ViewStateLookup> riderProvider,
      dagger.internal.Provider<AnalyticsTracker> sessionProvider,
      dagger.internal.Provider<ReachabilityStatusSource> localeProvider,
      dagger.internal.Provider<DiscountsLoader> analyticsProvider,
      dagger.internal.Provider<AlliancesNavigationSource> configProvider,
      dagger.internal.Provider<LoyaltyNavigator> schedulerProvider,
      dagger.internal.Provider<SchedulerProvider2> storageProvider) {
    return new VouchersPresenterFactory2(module, rideRepositoryProvider, discountsProvider, ridePricingProvider, riderProvider, sessionProvider, localeProvider, analyticsProvider, configProvider, schedulerProvider, storageProvider);
  }

  /**
   * Passes the arguments to provideDiscountsPresenter in the order they arrive. The result goes
   * through di.Preconditions2.checkProvidesReturn before it is returned.
   */
  public static BasePresenter2<?> provideVouchersPresenter(
      VouchersPresenterModule instance, VouchersNavigator rideRepository,
      StateReader discounts, ViewStateSink ridePricing, ViewStateLookup rider,
      AnalyticsTracker session, ReachabilityStatusSource locale,
      DiscountsLoader analytics, AlliancesNavigationSource config,
      LoyaltyNavigator scheduler, SchedulerProvider2 storage) {
    return di.Preconditions2.checkProvidesReturn(instance.provideDiscountsPresenter(rideRepository, discounts, ridePricing, rider, session, locale, analytics, config, scheduler, storage));
  }

  @Override
  public BasePresenter2<?> get() {
    // Every provider is asked once per call, left to right; an exception from one provider stops
    // the call before the module is reached.
    return provideVouchersPresenter(module, rideRepositoryProvider.get(), discountsProvider.get(), ridePricingProvider.get(), riderProvider.get(), sessionProvider.get(), localeProvider.get(), analyticsProvider.get(), configProvider.get(), schedulerProvider.get(), storageProvider.get());
  }
}
