/*
 * Supplies the MeetingPointApiDefinition for the meeting-point graph by asking
 * MeetingPointDataModule.supplyMeetingPointService to build one from an Environment2 and an
 * ApiClient. The instance get() reads both values from their providers on every call and forwards
 * to the static provideApiDefinition, so this object keeps no result. The static form lets a
 * caller reach the module without a provider object.
 */
package com.cydaza.rider.presentation.meetingpoint.injector;

import app.environment2.Environment2;

import com.cydaza.rider.data.meetingpoint.MeetingPointApiDefinition;

import api.ApiClient;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ApiDefinitionProvider implements c_2<MeetingPointApiDefinition> {
  public final Provider<Environment2> sessionProvider;

  public final Provider<ApiClient> tokenProvider;

  public final MeetingPointDataModule module;

  public ApiDefinitionProvider(MeetingPointDataModule module,
      Provider<Environment2> sessionProvider, Provider<ApiClient> tokenProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
  }

  public static ApiDefinitionProvider create(MeetingPointDataModule module,
      Provider<Environment2> sessionProvider, Provider<ApiClient> tokenProvider) {
    return new ApiDefinitionProvider(module, sessionProvider, tokenProvider);
  }

  public static MeetingPointApiDefinition provideApiDefinition(MeetingPointDataModule instance,
      Environment2 session, ApiClient token) {
    return Preconditions2.checkProvidesReturn(instance.supplyMeetingPointService(session, token));
  }

  @Override
  public MeetingPointApiDefinition get() {
    // Java evaluates arguments left to right, so the Environment2 is fetched before the ApiClient
    // on each call.
    return provideApiDefinition(module, sessionProvider.get(), tokenProvider.get());
  }
}
