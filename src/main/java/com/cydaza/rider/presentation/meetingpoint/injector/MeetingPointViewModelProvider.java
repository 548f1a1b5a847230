/*
 * Builds the meeting-point ViewModel from an AnalyticsTracker, a MeetingPointSource and a
 * SchedulerProvider2 by calling MeetingPointViewModelModule.supplyMeetingPointViewModel. The
 * component registers this object as the only value in its view-model map, so it is what the
 * factory receives for MeetingPointViewModel.class. Each get() resolves all three inputs again.
 */
package com.cydaza.rider.presentation.meetingpoint.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import meetingpoint.MeetingPointSource;

import scheduling.SchedulerProvider2;

public final class MeetingPointViewModelProvider implements c_2<ViewModel> {
  /**
   * Supplies the AnalyticsTracker, which in the meeting-point component comes from the user
   * component's getAnalyticsTracker.
   */
  public final Provider<AnalyticsTracker> repositoryProvider;

  public final Provider<MeetingPointSource> repositoryProvider2;

  /**
   * Supplies the SchedulerProvider2, which in the meeting-point component comes from the user
   * component's getSchedulerProvider.
   */
  public final Provider<SchedulerProvider2> presenterProvider;

  public final MeetingPointViewModelModule module;

  public MeetingPointViewModelProvider(MeetingPointViewModelModule module,
      Provider<AnalyticsTracker> repositoryProvider, Provider<MeetingPointSource> repositoryProvider2,
      Provider<SchedulerProvider2> presenterProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.repositoryProvider2 = repositoryProvider2;
    this.presenterProvider = presenterProvider;
  }

  public static MeetingPointViewModelProvider create(MeetingPointViewModelModule module,
      Provider<AnalyticsTracker> repositoryProvider, Provider<MeetingPointSource> repositoryProvider2,
      Provider<SchedulerProvider2> presenterProvider) {
    return new MeetingPointViewModelProvider(module, repositoryProvider, repositoryProvider2, presenterProvider);
  }

  public static ViewModel provideViewModel(MeetingPointViewModelModule instance,
      AnalyticsTracker repository,
      MeetingPointSource repository2, SchedulerProvider2 presenter) {
    return Preconditions2.checkProvidesReturn(instance.supplyMeetingPointViewModel(repository, repository2, presenter));
  }

  @Override
  public ViewModel get() {
    // The inputs are resolved in the order tracker, source, scheduler. The source lookup runs the
    // whole data chain, from ApiClient and Environment2 through to MeetingPointSource.
    return provideViewModel(module, repositoryProvider.get(), repositoryProvider2.get(), presenterProvider.get());
  }
}
