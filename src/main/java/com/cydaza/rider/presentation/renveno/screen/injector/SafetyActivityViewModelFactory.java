/*
 * Supplies a ViewModel built by SafetyViewModelModule.provideAnalyticsViewModel from one
 * AnalyticsTracker, read from its provider each time get() runs.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import analytics2.AnalyticsTracker;
import androidx.lifecycle.ViewModel;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class SafetyActivityViewModelFactory implements Factory<ViewModel> {
  public final SafetyViewModelModule module;
  /**
   * Despite its name, this provider yields the AnalyticsTracker, not a session.
   */
  public final Provider<AnalyticsTracker> sessionProvider;

  public SafetyActivityViewModelFactory(SafetyViewModelModule module,
      Provider<AnalyticsTracker> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static SafetyActivityViewModelFactory create(SafetyViewModelModule module,
      Provider<AnalyticsTracker> sessionProvider) {
    return new SafetyActivityViewModelFactory(module, sessionProvider);
  }

  /**
   * Static so a caller already holding a tracker can skip the provider; the module's result goes
   * through Preconditions.e before it is returned.
   */
  public static ViewModel provideActivityViewModel(SafetyViewModelModule module, AnalyticsTracker analyticsTracker) {
    return Preconditions.e(module.provideAnalyticsViewModel(analyticsTracker));
  }

  @Override
  public ViewModel get() {
    return provideActivityViewModel(module, sessionProvider.get());
  }
}
