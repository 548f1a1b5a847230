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

/**
 * Builds the vouchers presenter from a VouchersPresenterModule and ten providers. Field names do
 * not follow the types they hold: rideRepositoryProvider yields a VouchersNavigator and
 * discountsProvider a StateReader. Read the type, not the name.
 */
public final class VouchersPresenterFactory2 implements gg0.c_2<BasePresenter2<?>> {
  public final VouchersPresenterModule module;

  public final gg0.f<VouchersNavigator> rideRepositoryProvider;

  public final gg0.f<StateReader> discountsProvider;

  public final gg0.f<ViewStateSink> ridePricingProvider;

  public final gg0.f<ViewStateLookup> riderProvider;

  public final gg0.f<AnalyticsTracker> sessionProvider;

  public final gg0.f<ReachabilityStatusSource> localeProvider;

  public final gg0.f<DiscountsLoader> analyticsProvider;

  public final gg0.f<AlliancesNavigationSource> configProvider;

  public final gg0.f<LoyaltyNavigator> schedulerProvider;

  public final gg0.f<SchedulerProvider2> storageProvider;

  /**
   * Every provider has its own type, so two swapped arguments fail to compile instead of wiring
   * the wrong object.
   */
  public VouchersPresenterFactory2(
      VouchersPresenterModule module,
      gg0.f<VouchersNavigator> rideRepositoryProvider,
      gg0.f<StateReader> discountsProvider,
      gg0.f<ViewStateSink> ridePricingProvider,
      gg0.f<ViewStateLookup> riderProvider,
      gg0.f<AnalyticsTracker> sessionProvider,
      gg0.f<ReachabilityStatusSource> localeProvider,
      gg0.f<DiscountsLoader> analyticsProvider,
      gg0.f<AlliancesNavigationSource> configProvider,
      gg0.f<LoyaltyNavigator> schedulerProvider,
      gg0.f<SchedulerProvider2> storageProvider) {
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

  /**
   * Same result as the constructor, reachable without it.
   */
  public static VouchersPresenterFactory2 create(
      VouchersPresenterModule module,
      gg0.f<VouchersNavigator> rideRepositoryProvider,
      gg0.f<StateReader> discountsProvider,
      gg0.f<ViewStateSink> ridePricingProvider,
      gg0.f<ViewStateLookup> riderProvider,
      gg0.f<AnalyticsTracker> sessionProvider,
      gg0.f<ReachabilityStatusSource> localeProvider,
      gg0.f<DiscountsLoader> analyticsProvider,
      gg0.f<AlliancesNavigationSource> configProvider,
      gg0.f<LoyaltyNavigator> schedulerProvider,
      gg0.f<SchedulerProvider2> storageProvider) {
    return new VouchersPresenterFactory2(module, rideRepositoryProvider, discountsProvider, ridePricingProvider, riderProvider, sessionProvider, localeProvider, analyticsProvider, configProvider, schedulerProvider, storageProvider);
  }

  /**
   * Passes the arguments to provideDiscountsPresenter in the order they arrive. The result goes
   * through gg0.e_2.e before it is returned.
   */
  public static BasePresenter2<?> provideVouchersPresenter(
      VouchersPresenterModule instance, VouchersNavigator rideRepository,
      StateReader discounts, ViewStateSink ridePricing, ViewStateLookup rider,
      AnalyticsTracker session, ReachabilityStatusSource locale,
      DiscountsLoader analytics, AlliancesNavigationSource config,
      LoyaltyNavigator scheduler, SchedulerProvider2 storage) {
    return gg0.e_2.e(instance.provideDiscountsPresenter(rideRepository, discounts, ridePricing, rider, session, locale, analytics, config, scheduler, storage));
  }

  /**
   * Each call asks all ten providers again and calls the module again. Nothing is kept between
   * calls, so any sharing comes from the providers.
   */
  @Override
  public BasePresenter2<?> get() {
    return provideVouchersPresenter(module, rideRepositoryProvider.get(), discountsProvider.get(), ridePricingProvider.get(), riderProvider.get(), sessionProvider.get(), localeProvider.get(), analyticsProvider.get(), configProvider.get(), schedulerProvider.get(), storageProvider.get());
  }
}
