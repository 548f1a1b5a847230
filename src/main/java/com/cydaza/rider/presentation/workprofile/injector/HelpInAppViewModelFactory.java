/*
 * Produces a ViewModel from a DestinationUrlBuilder and an AnalyticsTracker by calling
 * ViewModelModule.provideHelpInAppViewModel. get() resolves both providers on each call, and the
 * static provide method takes them ready-made.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.help2.DestinationUrlBuilder;

public final class HelpInAppViewModelFactory implements c_2<ViewModel> {
  public final ViewModelModule viewModelModule;

  public final Provider<DestinationUrlBuilder> destinationUrlBuilderProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public HelpInAppViewModelFactory(ViewModelModule viewModelModule,
      Provider<DestinationUrlBuilder> destinationUrlBuilderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.viewModelModule = viewModelModule;
    this.destinationUrlBuilderProvider = destinationUrlBuilderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ViewModel get() {
    // The URL builder is resolved before the tracker, matching the module method's parameter
    // order; the two have distinct types, so a swap would not compile.
    return provideHelpInAppViewModel(viewModelModule, destinationUrlBuilderProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Static counterpart to the constructor that keeps the same argument order and resolves nothing.
   */
  public static HelpInAppViewModelFactory create(ViewModelModule viewModelModule,
      Provider<DestinationUrlBuilder> destinationUrlBuilderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new HelpInAppViewModelFactory(viewModelModule, destinationUrlBuilderProvider, analyticsTrackerProvider);
  }

  public static ViewModel provideHelpInAppViewModel(ViewModelModule instance,
      DestinationUrlBuilder destinationUrlBuilder, AnalyticsTracker analyticsTracker) {
    return Preconditions2.checkProvidesReturn(instance.provideHelpInAppViewModel(destinationUrlBuilder, analyticsTracker));
  }
}
