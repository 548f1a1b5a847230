/*
 * Produces the Retrofit instance built on an injected OkHttpClient: get() resolves the client
 * provider, calls NetworkModule.providesRetrofitApi with it and returns the result after
 * Preconditions2.checkNotNull.
 */
package com.telrofen.welcome_sdk.commons.modules;

import di.Factory;
import di.Preconditions2;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitApiFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesRetrofitApiFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched on each get(), so the Retrofit built here uses whatever client the
    // provider returns at that moment.
    return providesRetrofitApi(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitApiFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesRetrofitApiFactory(module, okHttpClientProvider);
  }

  public static Retrofit providesRetrofitApi(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions2.checkNotNull(instance.providesRetrofitApi(okHttpClient));
  }
}
