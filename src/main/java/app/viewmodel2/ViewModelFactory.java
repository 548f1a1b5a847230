/*
 * Builds a ViewModel from five dependencies resolved from providers each time get runs. get
 * forwards them to the static provideViewModel, which calls the module and passes the result
 * through Preconditions2.checkProvidesReturn. Fields and parameters pair by type. gatewayProvider
 * holds ViewStateLookup, repositoryProvider holds AnalyticsTracker, analyticsProvider holds
 * StringProvider, settingsProvider holds IsLoyaltyBenefitEnabled and trackerProvider holds
 * SchedulerProvider2.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import scheduling.SchedulerProvider2;

import analytics2.AnalyticsTracker;

import app.loyalty4.IsLoyaltyBenefitEnabled;
import app.strings.StringProvider;

import viewstate.ViewStateLookup;

public final class ViewModelFactory implements c_2<ViewModel> {
  public final ViewModelModule module;

  public final Provider<ViewStateLookup> gatewayProvider;

  public final Provider<AnalyticsTracker> repositoryProvider;

  public final Provider<StringProvider> analyticsProvider;

  public final Provider<IsLoyaltyBenefitEnabled> settingsProvider;

  public final Provider<SchedulerProvider2> trackerProvider;

  public ViewModelFactory(ViewModelModule module, Provider<ViewStateLookup> gatewayProvider,
      Provider<AnalyticsTracker> repositoryProvider,
      Provider<StringProvider> analyticsProvider,
      Provider<IsLoyaltyBenefitEnabled> settingsProvider,
      Provider<SchedulerProvider2> trackerProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are resolved left to right in this argument order, and any reordering here must
    // still match the parameter types of provideViewModel.
    return provideViewModel(module, gatewayProvider.get(), repositoryProvider.get(), analyticsProvider.get(), settingsProvider.get(), trackerProvider.get());
  }

  public static ViewModelFactory create(ViewModelModule module,
      Provider<ViewStateLookup> gatewayProvider,
      Provider<AnalyticsTracker> repositoryProvider,
      Provider<StringProvider> analyticsProvider,
      Provider<IsLoyaltyBenefitEnabled> settingsProvider,
      Provider<SchedulerProvider2> trackerProvider) {
    return new ViewModelFactory(module, gatewayProvider, repositoryProvider, analyticsProvider, settingsProvider, trackerProvider);
  }

  /**
   * The five arguments reach the module's provideViewModel unchanged and in the same order.
   */
  public static ViewModel provideViewModel(ViewModelModule instance, ViewStateLookup gateway,
      AnalyticsTracker repository, StringProvider analytics, IsLoyaltyBenefitEnabled settings,
      SchedulerProvider2 tracker) {
    return Preconditions2.checkProvidesReturn(instance.provideViewModel(gateway, repository, analytics, settings, tracker));
  }
}
