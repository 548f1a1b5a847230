/*
 * Supplies a VideoConferenceService. create wraps the module and a Retrofit provider, and get
 * calls createService. createService takes a Retrofit from the provider and hands it to the static
 * providesVideoConferenceService, where the module builds the service and
 * Preconditions2.checkProvidesReturn checks it. Every instance shares the static flowSeed and
 * flowState, each call recomputes them modulo 128, and their parity chooses the branch taken, so
 * behaviour depends on the history of calls.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory
    implements c_2 {
  // Counters that steer the branches below.
  private static int flowSeed = 1;
  private static int flowState;

  private final RetrofitRestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(RetrofitRestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    flowSeed = (flowState + 105) % 128;
    VideoConferenceService service = createService();
    flowState = (flowSeed + 7) % 128;
    return service;
  }

  public static RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory factory = new RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(module, retrofitProvider);
    flowSeed = (flowState + 125) % 128;
    return factory;
  }

  public static VideoConferenceService providesVideoConferenceService(RetrofitRestApiModule instance,
      Retrofit retrofit) {
    int state = flowState + 59;
    flowSeed = state % 128;
    int parity = state % 2;
    VideoConferenceService service = Preconditions2.checkProvidesReturn(instance.providesVideoConferenceService(retrofit));
    if (parity == 0) {
      throw null;
    }
    int next = flowState + 123;
    flowSeed = next % 128;
    if (next % 2 == 0) {
      int trap = 76 / 0;
    }
    return service;
  }

  public final VideoConferenceService createService() {
    // From flowState 0 the state is 33, which is odd, so the first branch is skipped.
    // providesVideoConferenceService then sets flowSeed to 59 and then 123, both odd. Here 123
    // plus 71 gives 194, which is even, so the service is returned with flowState 66.
    int state = flowState + 33;
    flowSeed = state % 128;
    if (state % 2 == 0) {
      providesVideoConferenceService(module, retrofitProvider.get());
      throw null;
    }
    // The provider is queried on each call, so this factory reuses a Retrofit only if the provider
    // itself does.
    VideoConferenceService service = providesVideoConferenceService(module, retrofitProvider.get());
    int next = flowSeed + 71;
    flowState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return service;
  }
}
