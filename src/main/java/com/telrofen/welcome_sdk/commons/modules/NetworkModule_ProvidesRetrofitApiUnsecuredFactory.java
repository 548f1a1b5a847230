/*
 * Same shape as the secured Retrofit factory but routed to
 * NetworkModule.providesRetrofitApiUnsecured: get() resolves one OkHttpClient from its provider
 * and hands it to the module, and the result goes through Preconditions2.checkNotNull.
 */
package com.telrofen.welcome_sdk.commons.modules;

import di.Factory;
import di.Preconditions2;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitApiUnsecuredFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Typed only as OkHttpClient, so which of the two clients arrives here depends on the provider
   * that was passed to create() or the constructor.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesRetrofitApiUnsecuredFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofitApiUnsecured(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitApiUnsecuredFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesRetrofitApiUnsecuredFactory(module, okHttpClientProvider);
  }

  public static Retrofit providesRetrofitApiUnsecured(NetworkModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions2.checkNotNull(instance.providesRetrofitApiUnsecured(okHttpClient));
  }
}
