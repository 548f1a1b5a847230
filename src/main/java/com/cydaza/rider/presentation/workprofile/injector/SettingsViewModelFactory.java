/*
 * Creates a ViewModel from a CurrentUserRepository, a DestinationUrlBuilder, a VeldaBexFormatter,
 * a DevFeatureEnabledCheck and an AnalyticsTracker, all handed to
 * ViewModelModule.provideSettingsViewModel. The fields keep the module plus one provider per
 * dependency and are set once in the constructor. get() resolves those providers and routes them
 * through the static provide method, which can also be called with instances obtained elsewhere.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import app.features.DevFeatureEnabledCheck;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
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

  public final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public final Provider<DestinationUrlBuilder> destinationUrlBuilderProvider;

  public final Provider<VeldaBexFormatter> veldaBexFormatterProvider;

  /**
   * The feature check is resolved on each get() like the rest, so a view model receives the check
   * instance the provider returns at its creation.
   */
  public final Provider<DevFeatureEnabledCheck> devFeatureEnabledCheckProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SettingsViewModelFactory(ViewModelModule viewModelModule,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<DestinationUrlBuilder> destinationUrlBuilderProvider,
      Provider<VeldaBexFormatter> veldaBexFormatterProvider,
      Provider<DevFeatureEnabledCheck> devFeatureEnabledCheckProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.viewModelModule = viewModelModule;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.destinationUrlBuilderProvider = destinationUrlBuilderProvider;
    this.veldaBexFormatterProvider = veldaBexFormatterProvider;
    this.devFeatureEnabledCheckProvider = devFeatureEnabledCheckProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments are evaluated left to right, so the user repository is fetched first and the
    // tracker last; an exception from any provider stops the call before the module runs.
    return provideSettingsViewModel(viewModelModule, currentUserRepositoryProvider.get(), destinationUrlBuilderProvider.get(), veldaBexFormatterProvider.get(), devFeatureEnabledCheckProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Forwards to the constructor unchanged; no dependency is resolved until get().
   */
  public static SettingsViewModelFactory create(ViewModelModule viewModelModule,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<DestinationUrlBuilder> destinationUrlBuilderProvider,
      Provider<VeldaBexFormatter> veldaBexFormatterProvider,
      Provider<DevFeatureEnabledCheck> devFeatureEnabledCheckProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SettingsViewModelFactory(viewModelModule, currentUserRepositoryProvider, destinationUrlBuilderProvider, veldaBexFormatterProvider, devFeatureEnabledCheckProvider, analyticsTrackerProvider);
  }

  /**
   * Parameters mirror the module method's order, and every slot has its own type, so a reordering
   * breaks compilation rather than misbinding.
   */
  public static ViewModel provideSettingsViewModel(ViewModelModule instance,
      CurrentUserRepository currentUserRepository, DestinationUrlBuilder destinationUrlBuilder,
      VeldaBexFormatter veldaBexFormatter,
      DevFeatureEnabledCheck devFeatureEnabledCheck, AnalyticsTracker analyticsTracker) {
    return Preconditions2.checkProvidesReturn(instance.provideSettingsViewModel(currentUserRepository, destinationUrlBuilder, veldaBexFormatter, devFeatureEnabledCheck, analyticsTracker));
  }
}
