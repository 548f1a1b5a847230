/*
 * Builds the safety-settings ViewModel through
 * SafetyViewModelModule.provideSafetySettingsViewModel from a SafetySettingsProvider, an
 * AnalyticsTracker and a SchedulerProvider2. get() reads the three providers on each call and
 * forwards them, in the module's order, via the static provideSettingsViewModel; it ends the
 * settings chain whose provider type SafetySettingsUseCaseFactory supplies.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import analytics2.AnalyticsTracker;
import androidx.lifecycle.ViewModel;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import safetysettings.SafetySettingsProvider;
import scheduling.SchedulerProvider2;

public final class SafetySettingsViewModelFactory implements Factory<ViewModel> {
  public final SafetyViewModelModule module;
  public final Provider<SafetySettingsProvider> settingsProvider;
  /**
   * Yields the AnalyticsTracker despite the session name.
   */
  public final Provider<AnalyticsTracker> sessionProvider;
  /**
   * Yields the SchedulerProvider2, passed last.
   */
  public final Provider<SchedulerProvider2> resourceProvider;

  public SafetySettingsViewModelFactory(SafetyViewModelModule module,
      Provider<SafetySettingsProvider> settingsProvider,
      Provider<AnalyticsTracker> sessionProvider,
      Provider<SchedulerProvider2> resourceProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.resourceProvider = resourceProvider;
  }

  public static SafetySettingsViewModelFactory create(SafetyViewModelModule module,
      Provider<SafetySettingsProvider> settingsProvider,
      Provider<AnalyticsTracker> sessionProvider,
      Provider<SchedulerProvider2> resourceProvider) {
    return new SafetySettingsViewModelFactory(module, settingsProvider, sessionProvider, resourceProvider);
  }

  /**
   * Returned as a plain ViewModel, so the concrete type stays with the module; the result goes
   * through Preconditions.e.
   */
  public static ViewModel provideSettingsViewModel(SafetyViewModelModule module, SafetySettingsProvider safetySettingsProvider, AnalyticsTracker analyticsTracker, SchedulerProvider2 schedulerProvider) {
    return Preconditions.e(module.provideSafetySettingsViewModel(safetySettingsProvider, analyticsTracker, schedulerProvider));
  }

  @Override
  public ViewModel get() {
    return provideSettingsViewModel(module, settingsProvider.get(), sessionProvider.get(), resourceProvider.get());
  }
}
