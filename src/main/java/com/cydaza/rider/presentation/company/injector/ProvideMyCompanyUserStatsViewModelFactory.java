/*
 * Builds an androidx ViewModel through MyCompanyUserStatsModule.provideMyCompanyUserStatsViewModel
 * from six dependencies: the GetUserStatsContract use case, a DestinationUrlBuilder, the
 * navigator, schedulers, an analytics tracker and strings. The use case is the type
 * ProvideGetMyCompanyUserStatsUseCaseFactory builds from a CompanyResource through the same
 * module. An instance keeps one Provider2 per dependency. get() resolves each and delegates to the
 * static provide, whose result passes through Preconditions2.checkNotNull.
 */
package com.cydaza.rider.presentation.company.injector;

import analytics2.AnalyticsTracker;
import androidx.lifecycle.ViewModel;
import app.company2.GetUserStatsContract;
import app.strings.StringProvider;
import app.help2.DestinationUrlBuilder;
import mycompany.MyCompanyNavigator;
import scheduling.SchedulerProvider2;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * Typed as plain ViewModel, so consumers get no compile-time check of the concrete class the
 * module returns.
 */
public final class ProvideMyCompanyUserStatsViewModelFactory implements Factory<ViewModel> {
  public final MyCompanyUserStatsModule module;
  public final Provider2<GetUserStatsContract> getUserStatsProvider;
  public final Provider2<DestinationUrlBuilder> destinationUrlBuilderProvider;
  public final Provider2<MyCompanyNavigator> companyNavigatorProvider;
  public final Provider2<SchedulerProvider2> schedulerProvider;
  public final Provider2<AnalyticsTracker> analyticsTrackerProvider;
  public final Provider2<StringProvider> stringProviderProvider;

  public ProvideMyCompanyUserStatsViewModelFactory(
      final MyCompanyUserStatsModule module,
      final Provider2<GetUserStatsContract> getUserStatsProvider,
      final Provider2<DestinationUrlBuilder> destinationUrlBuilderProvider,
      final Provider2<MyCompanyNavigator> companyNavigatorProvider,
      final Provider2<SchedulerProvider2> schedulerProvider,
      final Provider2<AnalyticsTracker> analyticsTrackerProvider,
      final Provider2<StringProvider> stringProviderProvider
  ) {
    this.module = module;
    this.getUserStatsProvider = getUserStatsProvider;
    this.destinationUrlBuilderProvider = destinationUrlBuilderProvider;
    this.companyNavigatorProvider = companyNavigatorProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public ViewModel get() {
    // Each provider is read once per call, in parameter order ending with the string provider.
    // Nothing is cached, so every get() asks the module again.
    return provide(module, getUserStatsProvider.get(), destinationUrlBuilderProvider.get(), companyNavigatorProvider.get(), schedulerProvider.get(), analyticsTrackerProvider.get(), stringProviderProvider.get());
  }

  public static ProvideMyCompanyUserStatsViewModelFactory create(
      final MyCompanyUserStatsModule module,
      final Provider2<GetUserStatsContract> getUserStatsProvider,
      final Provider2<DestinationUrlBuilder> destinationUrlBuilderProvider,
      final Provider2<MyCompanyNavigator> companyNavigatorProvider,
      final Provider2<SchedulerProvider2> schedulerProvider,
      final Provider2<AnalyticsTracker> analyticsTrackerProvider,
      final Provider2<StringProvider> stringProviderProvider
  ) {
    // No provider is read here; construction only stores the seven references.
    return new ProvideMyCompanyUserStatsViewModelFactory(module, getUserStatsProvider, destinationUrlBuilderProvider, companyNavigatorProvider, schedulerProvider, analyticsTrackerProvider, stringProviderProvider);
  }

  public static ViewModel provide(
      final MyCompanyUserStatsModule module,
      final GetUserStatsContract getUserStats,
      final DestinationUrlBuilder destinationUrlBuilder,
      final MyCompanyNavigator companyNavigator,
      final SchedulerProvider2 schedulerProvider,
      final AnalyticsTracker analyticsTracker,
      final StringProvider stringProvider
  ) {
    // The six values reach the module in this method's parameter order. No logic is added beyond
    // the checkNotNull pass.
    return Preconditions2.checkNotNull(module.provideMyCompanyUserStatsViewModel(getUserStats, destinationUrlBuilder, companyNavigator, schedulerProvider, analyticsTracker, stringProvider));
  }
}
