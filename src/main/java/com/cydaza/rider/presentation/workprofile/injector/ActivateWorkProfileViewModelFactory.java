/*
 * Builds a ViewModel by handing a CompletableUseCase, an AnalyticsTracker and a SchedulerProvider2
 * to ViewModelModule.provideActivateWorkProfileViewModel. The instance path resolves the three
 * providers on each get(), while the static provide method accepts ready objects. Both routes end
 * in the same module call and the same Preconditions2 check.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;
import userprofile.CompletableUseCase;

public final class ActivateWorkProfileViewModelFactory implements c_2<ViewModel> {
  public final ViewModelModule viewModelModule;

  public final Provider<CompletableUseCase> completableUseCaseProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<SchedulerProvider2> schedulerProvider;

  public ActivateWorkProfileViewModelFactory(ViewModelModule viewModelModule,
      Provider<CompletableUseCase> completableUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.viewModelModule = viewModelModule;
    this.completableUseCaseProvider = completableUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ViewModel get() {
    // Java evaluates arguments left to right, so the three providers are resolved in field order
    // before the module runs. Each get() resolves them again, so whether two view models share a
    // tracker or scheduler depends on how those providers are bound.
    return provideActivateWorkProfileViewModel(viewModelModule, completableUseCaseProvider.get(), analyticsTrackerProvider.get(), schedulerProvider.get());
  }

  public static ActivateWorkProfileViewModelFactory create(ViewModelModule viewModelModule,
      Provider<CompletableUseCase> completableUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    return new ActivateWorkProfileViewModelFactory(viewModelModule, completableUseCaseProvider, analyticsTrackerProvider, schedulerProvider);
  }

  public static ViewModel provideActivateWorkProfileViewModel(ViewModelModule instance,
      CompletableUseCase completableUseCase, AnalyticsTracker analyticsTracker,
      SchedulerProvider2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideActivateWorkProfileViewModel(completableUseCase, analyticsTracker, schedulerProvider));
  }
}
