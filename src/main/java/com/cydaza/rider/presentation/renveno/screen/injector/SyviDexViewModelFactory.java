/*
 * get() reads the gateway, tracker and scheduler providers on each call, in that order, and
 * forwards them to the static provideHomeViewModel; the result is typed only as ViewModel, so the
 * concrete class is left to SafetyViewModelModule.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import analytics2.AnalyticsTracker;
import androidx.lifecycle.ViewModel;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import safety4.SyviDexItemGateway;
import scheduling.SchedulerProvider2;

/**
 * Builds the dynamic-info ViewModel from the SyviDexItemGateway, the AnalyticsTracker and the
 * SchedulerProvider2 through provideSafetyDynamicInfoViewModel.
 */
public final class SyviDexViewModelFactory implements Factory<ViewModel> {
  public final SafetyViewModelModule module;
  /**
   * Yields the SyviDexItemGateway despite the repository name.
   */
  public final Provider<SyviDexItemGateway> repositoryProvider;
  /**
   * Yields the AnalyticsTracker despite the session name.
   */
  public final Provider<AnalyticsTracker> sessionProvider;
  /**
   * Yields the SchedulerProvider2, passed last.
   */
  public final Provider<SchedulerProvider2> resourceProvider;

  public SyviDexViewModelFactory(SafetyViewModelModule module,
      Provider<SyviDexItemGateway> repositoryProvider,
      Provider<AnalyticsTracker> sessionProvider,
      Provider<SchedulerProvider2> resourceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.resourceProvider = resourceProvider;
  }

  public static SyviDexViewModelFactory create(SafetyViewModelModule module,
      Provider<SyviDexItemGateway> repositoryProvider,
      Provider<AnalyticsTracker> sessionProvider,
      Provider<SchedulerProvider2> resourceProvider) {
    return new SyviDexViewModelFactory(module, repositoryProvider, sessionProvider, resourceProvider);
  }

  /**
   * Named for a home ViewModel but calls provideSafetyDynamicInfoViewModel; parameter order
   * mirrors that method, and the module's result goes through Preconditions.e.
   */
  public static ViewModel provideHomeViewModel(SafetyViewModelModule module, SyviDexItemGateway repository, AnalyticsTracker analyticsTracker, SchedulerProvider2 schedulerProvider) {
    return Preconditions.e(module.provideSafetyDynamicInfoViewModel(repository, analyticsTracker, schedulerProvider));
  }

  @Override
  public ViewModel get() {
    // Java evaluates these arguments left to right, so the providers are read gateway first and
    // scheduler last; one that throws stops the later ones from being read.
    return provideHomeViewModel(module, repositoryProvider.get(), sessionProvider.get(), resourceProvider.get());
  }
}
