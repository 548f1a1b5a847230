/*
 * Builds the view model that the component maps to LoyaltyPartnersPresenter. get pulls a
 * LoyaltyPartnersSource, a LoyaltyNavigator, a scheduler provider and an analytics tracker from
 * its four providers and hands them to LoyaltyPartnersModule.provideLoyaltyAlliancesViewModel.
 * Nothing is cached, so each get resolves every dependency and calls the module again.
 */
package com.cydaza.rider.presentation.loyalty.partners.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import app.analytics.loyalty.LoyaltyNavigator;

import app.loyalty4.LoyaltyPartnersSource;

import scheduling.SchedulerProvider2;

public final class ContentViewModelFactory implements di.c_2<ViewModel> {
  public final LoyaltyPartnersModule module;

  public final dagger.internal.Provider<LoyaltyPartnersSource> repositoryProvider;

  public final dagger.internal.Provider<LoyaltyNavigator> presenterProvider;

  public final dagger.internal.Provider<SchedulerProvider2> configProvider;

  public final dagger.internal.Provider<AnalyticsTracker> analyticsProvider;

  public ContentViewModelFactory(LoyaltyPartnersModule module,
      dagger.internal.Provider<LoyaltyPartnersSource> repositoryProvider,
      dagger.internal.Provider<LoyaltyNavigator> presenterProvider,
      dagger.internal.Provider<SchedulerProvider2> configProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never asked; the order must match provideContentViewModel's parameters.
    return provideContentViewModel(module, repositoryProvider.get(), presenterProvider.get(), configProvider.get(), analyticsProvider.get());
  }

  public static ContentViewModelFactory create(LoyaltyPartnersModule module,
      dagger.internal.Provider<LoyaltyPartnersSource> repositoryProvider,
      dagger.internal.Provider<LoyaltyNavigator> presenterProvider,
      dagger.internal.Provider<SchedulerProvider2> configProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsProvider) {
    return new ContentViewModelFactory(module, repositoryProvider, presenterProvider, configProvider, analyticsProvider);
  }

  public static ViewModel provideContentViewModel(LoyaltyPartnersModule instance,
      LoyaltyPartnersSource repository, LoyaltyNavigator presenter, SchedulerProvider2 config,
      AnalyticsTracker analytics) {
    // The SchedulerProvider2 is cast to scheduler.SchedulerProvider for the module call, so a
    // runtime object of any other class throws ClassCastException here on each get, not when the
    // factory is created.
    return di.Preconditions2.checkProvidesReturn(instance.provideLoyaltyAlliancesViewModel(repository, presenter, (scheduler.SchedulerProvider) config, analytics));
  }
}
