/*
 * Assembles a presenter through MyCompanyInfoModule.provideMyCompanyInfoScreen from seven
 * dependencies: navigator, strings, analytics tracker, the GetCompanyInfoContract use case,
 * schedulers, a DestinationUrlBuilder and the UpdateUserFormContract use case. Both use cases come
 * from the same module, built from a CompanyResource by ProvideGetMyCompanyInfoUseCaseFactory and
 * ProvideSaveMyCompanyInfoUseCaseFactory. An instance keeps one Provider2 per dependency. get()
 * resolves them and delegates to the static provide, which returns the module's presenter after
 * Preconditions2.checkNotNull.
 */
package com.cydaza.rider.presentation.company.injector;

import analytics2.AnalyticsTracker;
import app.company2.GetCompanyInfoContract;
import app.company2.UpdateUserFormContract;
import app.presentation.base.BasePresenter2;
import app.strings.StringProvider;
import app.help2.DestinationUrlBuilder;
import mycompany.MyCompanyNavigator;
import scheduling.SchedulerProvider2;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * Returned as a wildcard BasePresenter2, so consumers cannot tell from this type which view the
 * presenter drives.
 */
public final class ProvideMyCompanyInfoScreenFactory implements Factory<BasePresenter2<?>> {
  public final MyCompanyInfoModule module;
  public final Provider2<MyCompanyNavigator> companyNavigatorProvider;
  public final Provider2<StringProvider> stringProviderProvider;
  public final Provider2<AnalyticsTracker> analyticsTrackerProvider;
  public final Provider2<GetCompanyInfoContract> getCompanyInfoProvider;
  public final Provider2<SchedulerProvider2> schedulerProvider;
  public final Provider2<DestinationUrlBuilder> destinationUrlBuilderProvider;
  public final Provider2<UpdateUserFormContract> updateUserFormProvider;

  public ProvideMyCompanyInfoScreenFactory(
      final MyCompanyInfoModule module,
      final Provider2<MyCompanyNavigator> companyNavigatorProvider,
      final Provider2<StringProvider> stringProviderProvider,
      final Provider2<AnalyticsTracker> analyticsTrackerProvider,
      final Provider2<GetCompanyInfoContract> getCompanyInfoProvider,
      final Provider2<SchedulerProvider2> schedulerProvider,
      final Provider2<DestinationUrlBuilder> destinationUrlBuilderProvider,
      final Provider2<UpdateUserFormContract> updateUserFormProvider
  ) {
    this.module = module;
    this.companyNavigatorProvider = companyNavigatorProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.getCompanyInfoProvider = getCompanyInfoProvider;
    this.schedulerProvider = schedulerProvider;
    this.destinationUrlBuilderProvider = destinationUrlBuilderProvider;
    this.updateUserFormProvider = updateUserFormProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    // Providers are read once each per call, in the order provide declares its parameters. Every
    // parameter type differs, so a swapped argument would fail to compile rather than silently mix
    // up dependencies.
    return provide(module, companyNavigatorProvider.get(), stringProviderProvider.get(), analyticsTrackerProvider.get(), getCompanyInfoProvider.get(), schedulerProvider.get(), destinationUrlBuilderProvider.get(), updateUserFormProvider.get());
  }

  public static ProvideMyCompanyInfoScreenFactory create(
      final MyCompanyInfoModule module,
      final Provider2<MyCompanyNavigator> companyNavigatorProvider,
      final Provider2<StringProvider> stringProviderProvider,
      final Provider2<AnalyticsTracker> analyticsTrackerProvider,
      final Provider2<GetCompanyInfoContract> getCompanyInfoProvider,
      final Provider2<SchedulerProvider2> schedulerProvider,
      final Provider2<DestinationUrlBuilder> destinationUrlBuilderProvider,
      final Provider2<UpdateUserFormContract> updateUserFormProvider
  ) {
    // Only stores the eight references; no provider is read until get() runs.
    return new ProvideMyCompanyInfoScreenFactory(module, companyNavigatorProvider, stringProviderProvider, analyticsTrackerProvider, getCompanyInfoProvider, schedulerProvider, destinationUrlBuilderProvider, updateUserFormProvider);
  }

  public static BasePresenter2<?> provide(
      final MyCompanyInfoModule module,
      final MyCompanyNavigator companyNavigator,
      final StringProvider stringProvider,
      final AnalyticsTracker analyticsTracker,
      final GetCompanyInfoContract getCompanyInfo,
      final SchedulerProvider2 schedulerProvider,
      final DestinationUrlBuilder destinationUrlBuilder,
      final UpdateUserFormContract updateUserForm
  ) {
    // The module receives the seven values in parameter order. Whatever it returns passes through
    // Preconditions2.checkNotNull and is returned with its type unchanged.
    return Preconditions2.checkNotNull(module.provideMyCompanyInfoScreen(companyNavigator, stringProvider, analyticsTracker, getCompanyInfo, schedulerProvider, destinationUrlBuilder, updateUserForm));
  }
}
