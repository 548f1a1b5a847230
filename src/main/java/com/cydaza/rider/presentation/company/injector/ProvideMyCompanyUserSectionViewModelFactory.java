/*
 * Builds an androidx ViewModel through
 * MyCompanyUserSectionModule.provideMyCompanyUserSectionViewModel from seven dependencies: a
 * view-state lookup, the GetUsersByStateContract and ActivateUserContract use cases, a
 * DestinationUrlBuilder, the navigator, schedulers and an analytics tracker.
 * GetUsersByStateContract is the type ProvideGetMyCompanyUserSectionUseCaseFactory builds from a
 * CompanyResource, and the navigator is the type ProvideNavigatorFactory builds. An instance keeps
 * one Provider2 per dependency. get() resolves each and delegates to the static provide, which
 * returns the module's ViewModel after Preconditions2.checkNotNull.
 */
package com.cydaza.rider.presentation.company.injector;

import analytics2.AnalyticsTracker;
import androidx.lifecycle.ViewModel;
import app.company2.ActivateUserContract;
import app.company2.GetUsersByStateContract;
import app.help2.DestinationUrlBuilder;
import mycompany.MyCompanyNavigator;
import scheduling.SchedulerProvider2;
import viewstate.ViewStateLookup;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * The result is typed only as ViewModel, so a consumer needing the concrete class must cast. A
 * change in the module's concrete type is not caught by this factory.
 */
public final class ProvideMyCompanyUserSectionViewModelFactory implements Factory<ViewModel> {
  public final MyCompanyUserSectionModule module;
  public final Provider2<ViewStateLookup> viewStateLookupProvider;
  public final Provider2<GetUsersByStateContract> getUsersByStateProvider;
  public final Provider2<ActivateUserContract> activateUserProvider;
  public final Provider2<DestinationUrlBuilder> destinationUrlBuilderProvider;
  public final Provider2<MyCompanyNavigator> companyNavigatorProvider;
  public final Provider2<SchedulerProvider2> schedulerProvider;
  public final Provider2<AnalyticsTracker> analyticsTrackerProvider;

  public ProvideMyCompanyUserSectionViewModelFactory(
      final MyCompanyUserSectionModule module,
      final Provider2<ViewStateLookup> viewStateLookupProvider,
      final Provider2<GetUsersByStateContract> getUsersByStateProvider,
      final Provider2<ActivateUserContract> activateUserProvider,
      final Provider2<DestinationUrlBuilder> destinationUrlBuilderProvider,
      final Provider2<MyCompanyNavigator> companyNavigatorProvider,
      final Provider2<SchedulerProvider2> schedulerProvider,
      final Provider2<AnalyticsTracker> analyticsTrackerProvider
  ) {
    this.module = module;
    this.viewStateLookupProvider = viewStateLookupProvider;
    this.getUsersByStateProvider = getUsersByStateProvider;
    this.activateUserProvider = activateUserProvider;
    this.destinationUrlBuilderProvider = destinationUrlBuilderProvider;
    this.companyNavigatorProvider = companyNavigatorProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ViewModel get() {
    // Seven providers are read once each per get(), left to right. The factory keeps no ViewModel,
    // so each call yields whatever the module returns for that call.
    return provide(module, viewStateLookupProvider.get(), getUsersByStateProvider.get(), activateUserProvider.get(), destinationUrlBuilderProvider.get(), companyNavigatorProvider.get(), schedulerProvider.get(), analyticsTrackerProvider.get());
  }

  public static ProvideMyCompanyUserSectionViewModelFactory create(
      final MyCompanyUserSectionModule module,
      final Provider2<ViewStateLookup> viewStateLookupProvider,
      final Provider2<GetUsersByStateContract> getUsersByStateProvider,
      final Provider2<ActivateUserContract> activateUserProvider,
      final Provider2<DestinationUrlBuilder> destinationUrlBuilderProvider,
      final Provider2<MyCompanyNavigator> companyNavigatorProvider,
      final Provider2<SchedulerProvider2> schedulerProvider,
      final Provider2<AnalyticsTracker> analyticsTrackerProvider
  ) {
    // Storing the references resolves nothing; provider lookups wait until get().
    return new ProvideMyCompanyUserSectionViewModelFactory(module, viewStateLookupProvider, getUsersByStateProvider, activateUserProvider, destinationUrlBuilderProvider, companyNavigatorProvider, schedulerProvider, analyticsTrackerProvider);
  }

  public static ViewModel provide(
      final MyCompanyUserSectionModule module,
      final ViewStateLookup viewStateLookup,
      final GetUsersByStateContract getUsersByState,
      final ActivateUserContract activateUser,
      final DestinationUrlBuilder destinationUrlBuilder,
      final MyCompanyNavigator companyNavigator,
      final SchedulerProvider2 schedulerProvider,
      final AnalyticsTracker analyticsTracker
  ) {
    // The module receives the seven values in parameter order. The only step added here is
    // Preconditions2.checkNotNull on its result.
    return Preconditions2.checkNotNull(module.provideMyCompanyUserSectionViewModel(viewStateLookup, getUsersByState, activateUser, destinationUrlBuilder, companyNavigator, schedulerProvider, analyticsTracker));
  }
}
