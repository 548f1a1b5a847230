package com.cydaza.rider.presentation.loyalty.partners.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import app.analytics.loyalty.LoyaltyNavigator;

import app.loyalty4.LoyaltyPartnersSource;

import scheduling.SchedulerProvider2;

/**
 * Produces the view model registered under LoyaltyPartnersPresenter in the component's map. The
 * module builds it with provideLoyaltyAlliancesViewModel.
 */
public final class ContentViewModelFactory implements gg0.c_2<ViewModel> {
  public final LoyaltyPartnersModule module;

  public final gg0.f<LoyaltyPartnersSource> repositoryProvider;

  public final gg0.f<LoyaltyNavigator> presenterProvider;

  public final gg0.f<SchedulerProvider2> configProvider;

  public final gg0.f<AnalyticsTracker> analyticsProvider;

  public ContentViewModelFactory(LoyaltyPartnersModule module,
      gg0.f<LoyaltyPartnersSource> repositoryProvider,
      gg0.f<LoyaltyNavigator> presenterProvider,
      gg0.f<SchedulerProvider2> configProvider,
      gg0.f<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ViewModel get() {
    // Every dependency is resolved at this call, so each get returns whatever the module builds
    // from the current inputs.
    return provideContentViewModel(module, repositoryProvider.get(), presenterProvider.get(), configProvider.get(), analyticsProvider.get());
  }

  public static ContentViewModelFactory create(LoyaltyPartnersModule module,
      gg0.f<LoyaltyPartnersSource> repositoryProvider,
      gg0.f<LoyaltyNavigator> presenterProvider,
      gg0.f<SchedulerProvider2> configProvider,
      gg0.f<AnalyticsTracker> analyticsProvider) {
    return new ContentViewModelFactory(module, repositoryProvider, presenterProvider, configProvider, analyticsProvider);
  }

  /**
   * All four parameters have distinct types. Passing them in a swapped order therefore fails to
   * compile instead of wiring the wrong object.
   */
  public static ViewModel provideContentViewModel(LoyaltyPartnersModule instance,
      LoyaltyPartnersSource repository, LoyaltyNavigator presenter, SchedulerProvider2 config,
      AnalyticsTracker analytics) {
    return gg0.e_2.e(instance.provideLoyaltyAlliancesViewModel(repository, presenter, config, analytics));
  }
}
