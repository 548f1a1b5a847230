/*
 * Sits between the api definition and the repository in the meeting-point chain: it wraps a
 * MeetingPointApiDefinition into a MeetingPointApi through
 * MeetingPointDataModule.supplyMeetingPointApi. The component hands it ApiDefinitionProvider, so
 * each get() first asks that provider for a definition and then builds the api from it. The
 * module's result passes through Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.meetingpoint.injector;

import com.cydaza.rider.data.meetingpoint.MeetingPointApiDefinition;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import meetingpoint.MeetingPointApi;

public final class DataSourceProvider implements c_2<MeetingPointApi> {
  public final MeetingPointDataModule module;

  public final Provider<MeetingPointApiDefinition> apiDefinitionProvider;

  public DataSourceProvider(MeetingPointDataModule module,
      Provider<MeetingPointApiDefinition> apiDefinitionProvider) {
    this.module = module;
    this.apiDefinitionProvider = apiDefinitionProvider;
  }

  public static DataSourceProvider create(MeetingPointDataModule module,
      Provider<MeetingPointApiDefinition> apiDefinitionProvider) {
    return new DataSourceProvider(module, apiDefinitionProvider);
  }

  public static MeetingPointApi provideDataSource(MeetingPointDataModule instance,
      MeetingPointApiDefinition apiDefinition) {
    return Preconditions2.checkProvidesReturn(instance.supplyMeetingPointApi(apiDefinition));
  }

  @Override
  public MeetingPointApi get() {
    return provideDataSource(module, apiDefinitionProvider.get());
  }
}
