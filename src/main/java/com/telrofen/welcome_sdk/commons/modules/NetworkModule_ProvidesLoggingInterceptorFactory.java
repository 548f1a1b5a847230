/*
 * Adapts NetworkModule's logging-interceptor method to the Factory interface, so each get() asks
 * the held module for an interceptor and passes it through Preconditions2.checkNotNull before
 * returning it.
 */
package com.telrofen.welcome_sdk.commons.modules;

import di.Factory;
import di.Preconditions2;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return providesLoggingInterceptor(module);
  }

  public static NetworkModule_ProvidesLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor providesLoggingInterceptor(NetworkModule instance) {
    // Static entry point so a caller already holding a module instance can get the interceptor
    // without building a factory.
    return Preconditions2.checkNotNull(instance.providesLoggingInterceptor());
  }
}
