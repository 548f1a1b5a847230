package com.cydaza.rider.presentation.workprofile.injector;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import app.features.DevFeatureEnabledCheck;
import di.c_2;
import di.e_2;
import di.f;
import app.help2.DestinationUrlBuilder;
import presentation.workprofile.overview.VeldaBexFormatter;

/**
 * Produces the settings view model. It shares VeldaBexFormatter with
 * VeldaBexViewModelFactory and CurrentUserRepository with the fiscal-data and
 * reports-frequency factories. Whether they get the same instance depends on the providers passed
 * in.
 */
public final class SettingsViewModelFactory implements c_2<ViewModel> {
  public final ViewModelModule viewModelModule;

  public final f<CurrentUserRepository> currentUserRepositoryProvider;

  public final f<DestinationUrlBuilder> destinationUrlBuilderProvider;

  public final f<VeldaBexFormatter> veldaBexFormatterProvider;

  public final f<DevFeatureEnabledCheck> devFeatureEnabledCheckProvider;

  public final f<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Providers are only stored here, not invoked, so building the factory never touches the
   * dependencies. They are resolved only when get() runs.
   */
  public SettingsViewModelFactory(ViewModelModule viewModelModule,
      f<CurrentUserRepository> currentUserRepositoryProvider,
      f<DestinationUrlBuilder> destinationUrlBuilderProvider,
      f<VeldaBexFormatter> veldaBexFormatterProvider,
      f<DevFeatureEnabledCheck> devFeatureEnabledCheckProvider,
      f<AnalyticsTracker> analyticsTrackerProvider) {
    this.viewModelModule = viewModelModule;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.destinationUrlBuilderProvider = destinationUrlBuilderProvider;
    this.veldaBexFormatterProvider = veldaBexFormatterProvider;
    this.devFeatureEnabledCheckProvider = devFeatureEnabledCheckProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ViewModel get() {
    return provideSettingsViewModel(viewModelModule, currentUserRepositoryProvider.get(), destinationUrlBuilderProvider.get(), veldaBexFormatterProvider.get(), devFeatureEnabledCheckProvider.get(), analyticsTrackerProvider.get());
  }

  public static SettingsViewModelFactory create(ViewModelModule viewModelModule,
      f<CurrentUserRepository> currentUserRepositoryProvider,
      f<DestinationUrlBuilder> destinationUrlBuilderProvider,
      f<VeldaBexFormatter> veldaBexFormatterProvider,
      f<DevFeatureEnabledCheck> devFeatureEnabledCheckProvider,
      f<AnalyticsTracker> analyticsTrackerProvider) {
    return new SettingsViewModelFactory(viewModelModule, currentUserRepositoryProvider, destinationUrlBuilderProvider, veldaBexFormatterProvider, devFeatureEnabledCheckProvider, analyticsTrackerProvider);
  }

  /**
   * Argument order follows the module method. The five types are all distinct, so a mismatch fails
   * at compile time.
   */
  public static ViewModel provideSettingsViewModel(ViewModelModule instance,
      CurrentUserRepository currentUserRepository, DestinationUrlBuilder destinationUrlBuilder,
      VeldaBexFormatter veldaBexFormatter,
      DevFeatureEnabledCheck devFeatureEnabledCheck, AnalyticsTracker analyticsTracker) {
    return e_2.e(instance.provideSettingsViewModel(currentUserRepository, destinationUrlBuilder, veldaBexFormatter, devFeatureEnabledCheck, analyticsTracker));
  }
}
