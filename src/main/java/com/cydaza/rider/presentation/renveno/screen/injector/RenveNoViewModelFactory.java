package com.cydaza.rider.presentation.renveno.screen.injector;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;

import analytics2.AnalyticsTracker;

import analytics7.SafetyNavigator;

import app.journey.creation.StatesCollectorSource;

import scheduling.SchedulerProvider2;

/**
 * Supplies the ViewModel from SafetyViewModelModule.provideRhJourneysViewModel, taking its five
 * dependencies from the stored suppliers. Fields are matched by type and constructor position, not
 * by field name.
 */
public final class RenveNoViewModelFactory implements gg0.c_2<ViewModel> {
  public final SafetyViewModelModule module;
  public final gg0.f<StatesCollectorSource> sourceProvider;
  public final gg0.f<CurrentUserRepository> repositoryProvider;
  public final gg0.f<AnalyticsTracker> apiProvider;
  public final gg0.f<SafetyNavigator> sessionProvider;
  public final gg0.f<SchedulerProvider2> analyticsProvider;

  public RenveNoViewModelFactory(SafetyViewModelModule module,
      gg0.f<StatesCollectorSource> sourceProvider,
      gg0.f<CurrentUserRepository> repositoryProvider,
      gg0.f<AnalyticsTracker> apiProvider, gg0.f<SafetyNavigator> sessionProvider,
      gg0.f<SchedulerProvider2> analyticsProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static RenveNoViewModelFactory create(SafetyViewModelModule module,
      gg0.f<StatesCollectorSource> sourceProvider,
      gg0.f<CurrentUserRepository> repositoryProvider,
      gg0.f<AnalyticsTracker> apiProvider, gg0.f<SafetyNavigator> sessionProvider,
      gg0.f<SchedulerProvider2> analyticsProvider) {
    return new RenveNoViewModelFactory(module, sourceProvider, repositoryProvider, apiProvider, sessionProvider, analyticsProvider);
  }

  /**
   * Static so callers that already hold the instances can build the ViewModel without suppliers.
   * get() reaches the same module call.
   */
  public static ViewModel provideViewModel(SafetyViewModelModule module,
      StatesCollectorSource source,
      CurrentUserRepository currentUserRepository, AnalyticsTracker analyticsTracker,
      SafetyNavigator safetyNavigator, SchedulerProvider2 schedulerProvider) {
    return gg0.e_2.e(module.provideRhJourneysViewModel(source, currentUserRepository, analyticsTracker, safetyNavigator, schedulerProvider));
  }

  @Override
  public ViewModel get() {
    // Every call asks each supplier again, in provideViewModel's parameter order, so nothing is
    // kept here between calls.
    return provideViewModel(module, sourceProvider.get(), repositoryProvider.get(), apiProvider.get(), sessionProvider.get(), analyticsProvider.get());
  }
}
