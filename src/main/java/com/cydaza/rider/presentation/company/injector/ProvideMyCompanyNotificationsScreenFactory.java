/*
 * Assembles a presenter through MyCompanyNotificationsModule.provideMyCompanyNotificationsScreen
 * from six dependencies: navigator, strings, analytics tracker, a DestinationUrlBuilder, the
 * PendingUsersCountContract use case and schedulers. That use case is the type
 * ProvideGetMyCompanyPendingNotificationsFactory builds from a CompanyResource and a
 * UserRepository. An instance keeps one Provider2 per dependency. get() resolves each and
 * delegates to the static provide, which returns the module's presenter after
 * Preconditions2.checkNotNull.
 */
package com.cydaza.rider.presentation.company.injector;

import analytics2.AnalyticsTracker;
import app.company2.PendingUsersCountContract;
import app.presentation.base.BasePresenter2;
import app.strings.StringProvider;
import app.help2.DestinationUrlBuilder;
import mycompany.MyCompanyNavigator;
import scheduling.SchedulerProvider2;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * The presenter's type argument is a wildcard, so consumers see only BasePresenter2.
 */
public final class ProvideMyCompanyNotificationsScreenFactory implements Factory<BasePresenter2<?>> {
  public final MyCompanyNotificationsModule module;
  public final Provider2<MyCompanyNavigator> companyNavigatorProvider;
  public final Provider2<StringProvider> stringProviderProvider;
  public final Provider2<AnalyticsTracker> analyticsTrackerProvider;
  public final Provider2<DestinationUrlBuilder> destinationUrlBuilderProvider;
  public final Provider2<PendingUsersCountContract> pendingUsersCountProvider;
  public final Provider2<SchedulerProvider2> schedulerProvider;

  public ProvideMyCompanyNotificationsScreenFactory(
      final MyCompanyNotificationsModule module,
      final Provider2<MyCompanyNavigator> companyNavigatorProvider,
      final Provider2<StringProvider> stringProviderProvider,
      final Provider2<AnalyticsTracker> analyticsTrackerProvider,
      final Provider2<DestinationUrlBuilder> destinationUrlBuilderProvider,
      final Provider2<PendingUsersCountContract> pendingUsersCountProvider,
      final Provider2<SchedulerProvider2> schedulerProvider
  ) {
    this.module = module;
    this.companyNavigatorProvider = companyNavigatorProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.destinationUrlBuilderProvider = destinationUrlBuilderProvider;
    this.pendingUsersCountProvider = pendingUsersCountProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    // The scheduler provider is read last, matching its place as provide's final parameter. Each
    // provider is read once per get(), so every presenter built triggers six provider lookups.
    return provide(module, companyNavigatorProvider.get(), stringProviderProvider.get(), analyticsTrackerProvider.get(), destinationUrlBuilderProvider.get(), pendingUsersCountProvider.get(), schedulerProvider.get());
  }

  public static ProvideMyCompanyNotificationsScreenFactory create(
      final MyCompanyNotificationsModule module,
      final Provider2<MyCompanyNavigator> companyNavigatorProvider,
      final Provider2<StringProvider> stringProviderProvider,
      final Provider2<AnalyticsTracker> analyticsTrackerProvider,
      final Provider2<DestinationUrlBuilder> destinationUrlBuilderProvider,
      final Provider2<PendingUsersCountContract> pendingUsersCountProvider,
      final Provider2<SchedulerProvider2> schedulerProvider
  ) {
    // Construction reads no provider; the dependencies are resolved only when get() runs.
    return new ProvideMyCompanyNotificationsScreenFactory(module, companyNavigatorProvider, stringProviderProvider, analyticsTrackerProvider, destinationUrlBuilderProvider, pendingUsersCountProvider, schedulerProvider);
  }

  public static BasePresenter2<?> provide(
      final MyCompanyNotificationsModule module,
      final MyCompanyNavigator companyNavigator,
      final StringProvider stringProvider,
      final AnalyticsTracker analyticsTracker,
      final DestinationUrlBuilder destinationUrlBuilder,
      final PendingUsersCountContract pendingUsersCount,
      final SchedulerProvider2 schedulerProvider
  ) {
    // The module receives the six values in parameter order. This method adds only the
    // checkNotNull pass on its result.
    return Preconditions2.checkNotNull(module.provideMyCompanyNotificationsScreen(companyNavigator, stringProvider, analyticsTracker, destinationUrlBuilder, pendingUsersCount, schedulerProvider));
  }
}
