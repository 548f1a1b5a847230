/*
 * Supplies a VideoConferenceService from the module's unsecure provides method. create stores the
 * module and a Retrofit provider, get calls createService, and createService passes a fresh
 * provider result to the static providesVideoConferenceServiceUnsecure, which checks the module's
 * result with Preconditions2.checkProvidesReturn. All instances share the two static counters.
 * Each method except the constructor rewrites them modulo 128, and their parity picks which branch
 * runs.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory
    implements c_2 {
  // Counters that steer the branches below.
  private static int flowState;
  private static int flowSeed = 1;

  private final RetrofitRestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    // Trace: create, starting from flowState 0, sets flowSeed to 99. Here the state is 190, which
    // is even, so the else branch runs. createService then computes 140, also even, leaving
    // flowState 12, and the provides method leaves flowSeed at 117.
    int state = flowSeed + 91;
    flowState = state % 128;
    VideoConferenceService service;
    if (state % 2 != 0) {
      service = createService();
      int trap = 14 / 0;
    } else {
      service = createService();
    }
    flowState = (flowSeed + 111) % 128;
    return service;
  }

  public static RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory factory = new RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(module, retrofitProvider);
    flowSeed = (flowState + 99) % 128;
    return factory;
  }

  public static VideoConferenceService providesVideoConferenceServiceUnsecure(
      RetrofitRestApiModule instance, Retrofit retrofit) {
    flowSeed = (flowState + 125) % 128;
    VideoConferenceService service = Preconditions2.checkProvidesReturn(instance.providesVideoConferenceServiceUnsecure(retrofit));
    flowSeed = (flowState + 105) % 128;
    return service;
  }

  public final VideoConferenceService createService() {
    int state = flowSeed + 41;
    flowState = state % 128;
    if (state % 2 != 0) {
      providesVideoConferenceServiceUnsecure(module, retrofitProvider.get());
      throw null;
    }
    VideoConferenceService service = providesVideoConferenceServiceUnsecure(module, retrofitProvider.get());
    // Continuing the trace, 117 plus 7 is 124, which is even, so the service is returned and
    // flowState becomes 124.
    int next = flowSeed + 7;
    flowState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return service;
  }
}
