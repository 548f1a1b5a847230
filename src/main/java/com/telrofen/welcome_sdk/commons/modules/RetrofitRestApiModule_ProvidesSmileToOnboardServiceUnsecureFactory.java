/*
 * Supplies a SmileToOnboardService through a factory. create builds an instance that holds the
 * module and a Retrofit provider, and get hands off to createService. createService takes a
 * Retrofit from the provider and passes it, with the module, to the static
 * providesSmileToOnboardServiceUnsecure, which asks the module for the service and runs the result
 * through Preconditions2.checkProvidesReturn. Every instance shares the two static counters, and
 * every method except the constructor rewrites one of them modulo 128. The parity of each new
 * value picks the branch, so which path runs depends on earlier calls.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory
    implements c_2 {
  // Counters that steer the branches below.
  private static int flowState;
  /**
   * Trace from flowState 0 and flowSeed 1: create computes 62, which is even, so it returns the
   * factory. A later get then sees 62 plus 47, which is 109 and odd, so it skips the first branch
   * and reaches the second call to createService.
   */
  private static int flowSeed = 1;

  /**
   * Module asked for the service on every call; this factory keeps no result of its own.
   */
  private final RetrofitRestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    int state = flowState + 47;
    flowSeed = state % 128;
    if (state % 2 == 0) {
      createService();
      throw null;
    }
    SmileToOnboardService service = createService();
    flowSeed = (flowState + 21) % 128;
    return service;
  }

  public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory factory = new RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(module, retrofitProvider);
    int state = flowSeed + 61;
    flowState = state % 128;
    if (state % 2 != 0) {
      int trap = 60 / 0;
    }
    return factory;
  }

  public static SmileToOnboardService providesSmileToOnboardServiceUnsecure(
      RetrofitRestApiModule instance, Retrofit retrofit) {
    flowSeed = (flowState + 75) % 128;
    SmileToOnboardService service = Preconditions2.checkProvidesReturn(instance.providesSmileToOnboardServiceUnsecure(retrofit));
    int state = flowState + 15;
    flowSeed = state % 128;
    if (state % 2 == 0) {
      throw null;
    }
    return service;
  }

  public final SmileToOnboardService createService() {
    int state = flowSeed + 43;
    flowState = state % 128;
    SmileToOnboardService service;
    if (state % 2 != 0) {
      // Nothing is cached here, so each call asks the provider for a Retrofit and the module for a
      // service.
      service = providesSmileToOnboardServiceUnsecure(module, retrofitProvider.get());
      int trap = 58 / 0;
    } else {
      service = providesSmileToOnboardServiceUnsecure(module, retrofitProvider.get());
    }
    flowState = (flowSeed + 15) % 128;
    return service;
  }
}
