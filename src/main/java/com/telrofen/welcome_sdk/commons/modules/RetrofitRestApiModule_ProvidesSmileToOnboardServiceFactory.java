/*
 * Wraps RetrofitRestApiModule.providesSmileToOnboardService as a Factory: get() pulls a Retrofit
 * from the stored provider, asks the module to create the service and passes the result through
 * Preconditions2.checkNotNull.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;

import di.Factory;
import di.Preconditions2;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory implements Factory<SmileToOnboardService> {
  private final RetrofitRestApiModule module;

  /**
   * Unqualified here, so whether the secured or the unsecured Retrofit flows in is fixed by the
   * provider given to create() or the constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SmileToOnboardService get() {
    // No caching: every get() resolves the provider again and has Retrofit create a new service
    // proxy.
    return providesSmileToOnboardService(module, retrofitProvider.get());
  }

  public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(module, retrofitProvider);
  }

  public static SmileToOnboardService providesSmileToOnboardService(
      RetrofitRestApiModule instance, Retrofit retrofit) {
    return Preconditions2.checkNotNull(instance.providesSmileToOnboardService(retrofit));
  }
}
