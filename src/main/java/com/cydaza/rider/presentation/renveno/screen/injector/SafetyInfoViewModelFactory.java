/*
 * Wires the safety-items ViewModel: get() reads four dependencies from their providers and
 * forwards them, with the module, to the static provideInfoViewModel, which delegates to
 * SafetyViewModelModule.provideSafetyItemsViewModel. Each get() fetches values from the providers
 * afresh, so whether the same instances are reused depends on how those providers are bound.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import analytics2.AnalyticsTracker;
import analytics7.SafetyNavigator;
import androidx.lifecycle.ViewModel;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import safety4.SyviDexListProvider;
import scheduling.SchedulerProvider2;

/**
 * Builds the safety-items ViewModel from the SyviDexListProvider, the AnalyticsTracker, the
 * SafetyNavigator and the SchedulerProvider2.
 */
public final class SafetyInfoViewModelFactory implements Factory<ViewModel> {
  public final SafetyViewModelModule module;
  public final Provider<SyviDexListProvider> infoProvider;
  /**
   * Yields the AnalyticsTracker despite the session name.
   */
  public final Provider<AnalyticsTracker> sessionProvider;
  /**
   * Yields the SafetyNavigator, not a presenter.
   */
  public final Provider<SafetyNavigator> presenterProvider;
  /**
   * Yields the SchedulerProvider2, the last argument passed to the module.
   */
  public final Provider<SchedulerProvider2> resourceProvider;

  public SafetyInfoViewModelFactory(SafetyViewModelModule module,
      Provider<SyviDexListProvider> infoProvider, Provider<AnalyticsTracker> sessionProvider,
      Provider<SafetyNavigator> presenterProvider,
      Provider<SchedulerProvider2> resourceProvider) {
    this.module = module;
    this.infoProvider = infoProvider;
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
    this.resourceProvider = resourceProvider;
  }

  public static SafetyInfoViewModelFactory create(SafetyViewModelModule module,
      Provider<SyviDexListProvider> infoProvider, Provider<AnalyticsTracker> sessionProvider,
      Provider<SafetyNavigator> presenterProvider,
      Provider<SchedulerProvider2> resourceProvider) {
    return new SafetyInfoViewModelFactory(module, infoProvider, sessionProvider, presenterProvider, resourceProvider);
  }

  /**
   * Arguments keep the module method's order: list provider, tracker, navigator, scheduler. All
   * four types differ, so a reordered call in get() fails to compile rather than silently swapping
   * dependencies.
   */
  public static ViewModel provideInfoViewModel(SafetyViewModelModule module, SyviDexListProvider syviDexListProvider, AnalyticsTracker analyticsTracker, SafetyNavigator safetyNavigator, SchedulerProvider2 schedulerProvider) {
    return Preconditions.e(module.provideSafetyItemsViewModel(syviDexListProvider, analyticsTracker, safetyNavigator, schedulerProvider));
  }

  @Override
  public ViewModel get() {
    return provideInfoViewModel(module, infoProvider.get(), sessionProvider.get(), presenterProvider.get(), resourceProvider.get());
  }
}
