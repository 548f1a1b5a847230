/*
 * Builds a ViewModel through SafetyViewModelModule.provideRhJourneysViewModel from five inputs: a
 * StatesCollectorSource, the current user repository, an analytics tracker, a SafetyNavigator and
 * a scheduler provider. create and the constructor only store the suppliers. get() resolves all
 * five in that order each time it is called and returns what the module gives, after
 * checkProvidesReturn.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;

import analytics2.AnalyticsTracker;

import analytics7.SafetyNavigator;

import app.journey.creation.StatesCollectorSource;

import scheduling.SchedulerProvider2;

public final class RenveNoViewModelFactory implements di.c_2<ViewModel> {
  public final SafetyViewModelModule module;
  public final dagger.internal.Provider<StatesCollectorSource> sourceProvider;
  public final dagger.internal.Provider<CurrentUserRepository> repositoryProvider;
  /**
   * apiProvider holds the AnalyticsTracker and, further down, analyticsProvider holds the
   * SchedulerProvider2, the third and fifth arguments respectively.
   */
  public final dagger.internal.Provider<AnalyticsTracker> apiProvider;
  public final dagger.internal.Provider<SafetyNavigator> sessionProvider;
  public final dagger.internal.Provider<SchedulerProvider2> analyticsProvider;

  public RenveNoViewModelFactory(SafetyViewModelModule module,
      dagger.internal.Provider<StatesCollectorSource> sourceProvider,
      dagger.internal.Provider<CurrentUserRepository> repositoryProvider,
      dagger.internal.Provider<AnalyticsTracker> apiProvider, dagger.internal.Provider<SafetyNavigator> sessionProvider,
      dagger.internal.Provider<SchedulerProvider2> analyticsProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Parameter order matches the constructor and the five types differ, so a swapped pair fails to
   * compile unless the types are assignable to each other.
   */
  public static RenveNoViewModelFactory create(SafetyViewModelModule module,
      dagger.internal.Provider<StatesCollectorSource> sourceProvider,
      dagger.internal.Provider<CurrentUserRepository> repositoryProvider,
      dagger.internal.Provider<AnalyticsTracker> apiProvider, dagger.internal.Provider<SafetyNavigator> sessionProvider,
      dagger.internal.Provider<SchedulerProvider2> analyticsProvider) {
    return new RenveNoViewModelFactory(module, sourceProvider, repositoryProvider, apiProvider, sessionProvider, analyticsProvider);
  }

  public static ViewModel provideViewModel(SafetyViewModelModule module,
      StatesCollectorSource source,
      CurrentUserRepository currentUserRepository, AnalyticsTracker analyticsTracker,
      SafetyNavigator safetyNavigator, SchedulerProvider2 schedulerProvider) {
    return di.Preconditions2.checkProvidesReturn(module.provideRhJourneysViewModel(source, currentUserRepository, analyticsTracker, safetyNavigator, schedulerProvider));
  }

  @Override
  public ViewModel get() {
    // Shares its module type with RenveNoCheckViewModelFactory; both return a plain ViewModel, the
    // value type of the map that RenveNoViewModelFactoryProvider consumes.
    return provideViewModel(module, sourceProvider.get(), repositoryProvider.get(), apiProvider.get(), sessionProvider.get(), analyticsProvider.get());
  }
}
