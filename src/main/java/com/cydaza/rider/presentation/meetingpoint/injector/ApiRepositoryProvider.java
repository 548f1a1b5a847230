/*
 * Turns a MeetingPointApi into the MeetingPointSource that the meeting-point view model reads, by
 * calling MeetingPointDataModule.supplyGetMeetingPointInstructionsUseCase. get() pulls the api
 * from its provider each time and delegates to the static provideRepository. In the component that
 * provider is DataSourceProvider, so each request goes back through the api and the api definition
 * to fresh ApiClient and Environment2 lookups, and nothing is kept here.
 */
package com.cydaza.rider.presentation.meetingpoint.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import meetingpoint.MeetingPointApi;
import meetingpoint.MeetingPointSource;

public final class ApiRepositoryProvider implements c_2<MeetingPointSource> {
  public final Provider<MeetingPointApi> dataSourceProvider;

  public final MeetingPointDataModule module;

  public ApiRepositoryProvider(MeetingPointDataModule module,
      Provider<MeetingPointApi> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static ApiRepositoryProvider create(MeetingPointDataModule module,
      Provider<MeetingPointApi> dataSourceProvider) {
    return new ApiRepositoryProvider(module, dataSourceProvider);
  }

  public static MeetingPointSource provideRepository(MeetingPointDataModule instance,
      MeetingPointApi dataSource) {
    return Preconditions2.checkProvidesReturn(instance.supplyGetMeetingPointInstructionsUseCase(dataSource));
  }

  @Override
  public MeetingPointSource get() {
    return provideRepository(module, dataSourceProvider.get());
  }
}
