/*
 * Builds the view model that the component maps to DefaultLoyaltyPartnersViewModel. Each get
 * resolves six providers (the partner list source, the LoyaltyNavigator, the analytics tracker,
 * the app.loyalty3 level source, the scheduler provider and the string provider) and passes their
 * values to LoyaltyPartnersModule.providePartnersViewModel. Nothing is cached, so every get makes
 * a new module call.
 */
package com.cydaza.rider.presentation.loyalty.partners.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import app.analytics.loyalty.LoyaltyNavigator;

import app.loyalty3.LoyaltyLevelSource;

import app.loyalty4.PartnerListSource;

import app.strings.StringProvider;

import scheduling.SchedulerProvider2;

public final class PartnersViewModelFactory implements di.c_2<ViewModel> {
  public final LoyaltyPartnersModule module;

  public final dagger.internal.Provider<PartnerListSource> storeProvider;

  public final dagger.internal.Provider<LoyaltyNavigator> presenterProvider;

  public final dagger.internal.Provider<AnalyticsTracker> analyticsProvider;

  /**
   * This is the app.loyalty3 LoyaltyLevelSource, which the component fills from loaderProvider,
   * not the app.loyalty4 type held in serviceProvider.
   */
  public final dagger.internal.Provider<LoyaltyLevelSource> loaderProvider;

  public final dagger.internal.Provider<SchedulerProvider2> configProvider;

  public final dagger.internal.Provider<StringProvider> sessionStoreProvider;

  public PartnersViewModelFactory(LoyaltyPartnersModule module,
      dagger.internal.Provider<PartnerListSource> storeProvider,
      dagger.internal.Provider<LoyaltyNavigator> presenterProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<LoyaltyLevelSource> loaderProvider,
      dagger.internal.Provider<SchedulerProvider2> configProvider,
      dagger.internal.Provider<StringProvider> sessionStoreProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.loaderProvider = loaderProvider;
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are read left to right in field order, so one that throws stops the later ones
    // from being resolved.
    return providePartnersViewModel(module, storeProvider.get(), presenterProvider.get(), analyticsProvider.get(), loaderProvider.get(), configProvider.get(), sessionStoreProvider.get());
  }

  public static PartnersViewModelFactory create(LoyaltyPartnersModule module,
      dagger.internal.Provider<PartnerListSource> storeProvider,
      dagger.internal.Provider<LoyaltyNavigator> presenterProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<LoyaltyLevelSource> loaderProvider,
      dagger.internal.Provider<SchedulerProvider2> configProvider,
      dagger.internal.Provider<StringProvider> sessionStoreProvider) {
    return new PartnersViewModelFactory(module, storeProvider, presenterProvider, analyticsProvider, loaderProvider, configProvider, sessionStoreProvider);
  }

  public static ViewModel providePartnersViewModel(LoyaltyPartnersModule instance,
      PartnerListSource store, LoyaltyNavigator presenter, AnalyticsTracker analytics,
      LoyaltyLevelSource loader, SchedulerProvider2 config, StringProvider sessionStore) {
    // The scheduler provider is cast to scheduler.SchedulerProvider for the module call, so a
    // runtime object of another class throws ClassCastException on every get; the other five
    // values are passed through unchanged, in the module's parameter order.
    return di.Preconditions2.checkProvidesReturn(instance.providePartnersViewModel(store, presenter, analytics, loader, (scheduler.SchedulerProvider) config, sessionStore));
  }
}
