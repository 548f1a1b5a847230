/*
 * Builds a ViewModel from a single AnalyticsTracker via ViewModelModule.provideAnalyticsViewModel,
 * either through get() or directly through the static provide method.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AnalyticsViewModelFactory implements c_2<ViewModel> {
  public final ViewModelModule viewModelModule;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AnalyticsViewModelFactory(ViewModelModule viewModelModule,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.viewModelModule = viewModelModule;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ViewModel get() {
    // The tracker provider is consulted on every call, so the module is asked again each time and
    // receives whatever tracker the provider hands out at that moment.
    return provideAnalyticsViewModel(viewModelModule, analyticsTrackerProvider.get());
  }

  public static AnalyticsViewModelFactory create(ViewModelModule viewModelModule,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AnalyticsViewModelFactory(viewModelModule, analyticsTrackerProvider);
  }

  public static ViewModel provideAnalyticsViewModel(ViewModelModule instance,
      AnalyticsTracker analyticsTracker) {
    return Preconditions2.checkProvidesReturn(instance.provideAnalyticsViewModel(analyticsTracker));
  }
}
