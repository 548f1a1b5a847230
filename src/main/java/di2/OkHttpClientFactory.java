/*
 * Assembles the OkHttpClient through the network module's createOkHttpClient, from a logging
 * interceptor, a HeaderInterceptor and a cache directory that each come from their own provider.
 * The component passes memoized providers for all three and memoizes this factory too, so Retrofit
 * shares one client per component.
 */
package di2;

import app.headers.HeaderInterceptor;

import di.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  public final BenefitItemView networkModule;

  public final Provider<HttpLoggingInterceptor> interceptorProvider;

  /**
   * Despite its name, this supplies the HeaderInterceptor, which the component fills from
   * LoggerFactory.
   */
  public final Provider<HeaderInterceptor> loggerProvider;

  public final Provider<File> cacheDirProvider;

  public OkHttpClientFactory(BenefitItemView networkModule,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<HeaderInterceptor> loggerProvider, Provider<File> cacheDirProvider) {
    this.networkModule = networkModule;
    this.interceptorProvider = interceptorProvider;
    this.loggerProvider = loggerProvider;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor, header interceptor and cache directory are resolved in that order before
    // the module is called.
    return provideOkHttpClient(networkModule, interceptorProvider.get(), loggerProvider.get(), cacheDirProvider.get());
  }

  public static OkHttpClientFactory create(BenefitItemView networkModule,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<HeaderInterceptor> loggerProvider, Provider<File> cacheDirProvider) {
    return new OkHttpClientFactory(networkModule, interceptorProvider, loggerProvider, cacheDirProvider);
  }

  public static OkHttpClient provideOkHttpClient(BenefitItemView networkModule,
      HttpLoggingInterceptor interceptor, HeaderInterceptor logger, File cacheDir) {
    return Preconditions.checkNotNullFromProvides(networkModule.createOkHttpClient(interceptor, logger, cacheDir));
  }
}
