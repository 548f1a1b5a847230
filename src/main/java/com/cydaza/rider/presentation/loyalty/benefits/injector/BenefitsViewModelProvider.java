/*
 * Supplies the loyalty benefits ViewModel on demand. The class holds the BenefitsPerLevelModule
 * and four dependency providers. Each get() call pulls a value from every one of those providers
 * and passes the results to the static provideViewModel, which asks the module to build the
 * ViewModel. Nothing is cached here, so every get() call reaches the providers and the module
 * again.
 */
package com.cydaza.rider.presentation.loyalty.benefits.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.loyalty4.LevelsBenefitsSource;
import scheduling.SchedulerProvider;
import app.strings.StringProvider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BenefitsViewModelProvider implements c_2<ViewModel> {
  public final BenefitsPerLevelModule module;

  public final Provider<LevelsBenefitsSource> levelsBenefitsSourceProvider;

  public final Provider<StringProvider> stringProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public BenefitsViewModelProvider(BenefitsPerLevelModule module,
      Provider<LevelsBenefitsSource> levelsBenefitsSourceProvider,
      Provider<StringProvider> stringProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.levelsBenefitsSourceProvider = levelsBenefitsSourceProvider;
    this.stringProvider = stringProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ViewModel get() {
    // The four provider get() calls run in argument order on every call. An exception from any of
    // them stops the ViewModel from being built.
    return provideViewModel(module, levelsBenefitsSourceProvider.get(), stringProvider.get(), analyticsTrackerProvider.get(), schedulerProvider.get());
  }

  // Only stores its arguments, so a provider that is still null at wiring time stays null here and
  // fails only when get() runs.
  public static BenefitsViewModelProvider create(BenefitsPerLevelModule module,
      Provider<LevelsBenefitsSource> levelsBenefitsSourceProvider,
      Provider<StringProvider> stringProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BenefitsViewModelProvider(module, levelsBenefitsSourceProvider, stringProvider, analyticsTrackerProvider, schedulerProvider);
  }

  public static ViewModel provideViewModel(BenefitsPerLevelModule instance,
      LevelsBenefitsSource levelsBenefitsSource, StringProvider stringProvider,
      AnalyticsTracker analytics, SchedulerProvider schedulerProvider) {
    // The scheduler is passed on as scheduling.SchedulerProvider2. A scheduler of any other type
    // throws ClassCastException here, when get() runs, not when the provider is created.
    return Preconditions2.checkProvidesReturn(instance.provideLoyaltyBenefitsViewModel(levelsBenefitsSource, stringProvider, analytics, (scheduling.SchedulerProvider2) schedulerProvider));
  }
}
