/*
 * Builds the client for the unsecured path. get() resolves the same seven dependencies as the
 * secured client factory: the download-progress, E2EE, logging, authentication and connectivity
 * interceptors, the SSL config and the SSL pinning error interceptor. It hands them, with the held
 * NetworkModule, to providesOkHttpClientUnsecured. Construction only stores providers, so no
 * dependency is touched until get(), and the result passes through Preconditions2.checkNotNull
 * before it is returned. Because the inputs match the secured factory's, any difference between
 * the two clients comes only from NetworkModule's two methods.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;

import di.Factory;
import di.Preconditions2;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Each get() call repeats the whole resolution, and this class keeps no client between calls.
 */
public final class NetworkModule_ProvidesOkHttpClientUnsecuredFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider;

  private final Provider<E2EEInterceptor> e2EEInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AuthenticationInterceptor> authInterceptorProvider;

  private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

  /**
   * Even on this path the SSL config and the pinning error interceptor are handed over, so
   * changing either binding affects both clients.
   */
  private final Provider<IncodeWelcome.SSLConfig> sslConfigProvider;

  private final Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider;

  public NetworkModule_ProvidesOkHttpClientUnsecuredFactory(NetworkModule module,
      Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider,
      Provider<E2EEInterceptor> e2EEInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<IncodeWelcome.SSLConfig> sslConfigProvider,
      Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider) {
    this.module = module;
    this.downloadProgressInterceptorProvider = downloadProgressInterceptorProvider;
    this.e2EEInterceptorProvider = e2EEInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
    this.sslConfigProvider = sslConfigProvider;
    this.sslPinningErrorInterceptorProvider = sslPinningErrorInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are resolved left to right in parameter order; if any provider throws, the later
    // providers are not called and no client is built.
    return providesOkHttpClientUnsecured(module, downloadProgressInterceptorProvider.get(), e2EEInterceptorProvider.get(), loggingInterceptorProvider.get(), authInterceptorProvider.get(), connectivityInterceptorProvider.get(), sslConfigProvider.get(), sslPinningErrorInterceptorProvider.get());
  }

  /**
   * create() is only a named alternative to the constructor and returns a new factory on each
   * call.
   */
  public static NetworkModule_ProvidesOkHttpClientUnsecuredFactory create(NetworkModule module,
      Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider,
      Provider<E2EEInterceptor> e2EEInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<IncodeWelcome.SSLConfig> sslConfigProvider,
      Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientUnsecuredFactory(module, downloadProgressInterceptorProvider, e2EEInterceptorProvider, loggingInterceptorProvider, authInterceptorProvider, connectivityInterceptorProvider, sslConfigProvider, sslPinningErrorInterceptorProvider);
  }

  /**
   * Static form taking already-resolved values, so the module call can be made without a factory
   * instance.
   */
  public static OkHttpClient providesOkHttpClientUnsecured(NetworkModule instance,
      DownloadProgressInterceptor downloadProgressInterceptor, E2EEInterceptor e2EEInterceptor,
      HttpLoggingInterceptor loggingInterceptor, AuthenticationInterceptor authInterceptor,
      ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sslConfig,
      SSLPinningErrorInterceptor sslPinningErrorInterceptor) {
    return Preconditions2.checkNotNull(instance.providesOkHttpClientUnsecured(downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor, authInterceptor, connectivityInterceptor, sslConfig, sslPinningErrorInterceptor));
  }
}
