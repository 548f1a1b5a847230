/*
 * Creates the Retrofit instance by passing a base URL string, an OkHttpClient and a converter
 * factory to the network module's createRetrofit. It sits between the HTTP stack and
 * AnalyticsServiceFactory. The component feeds it memoized providers and memoizes its output, so
 * the service is built on one Retrofit.
 */
package di2;

import di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  public final BenefitItemView networkModule;

  /**
   * Filled by the component from ConfigStringFactory, so the URL derives from the
   * AnalyticsSettings.
   */
  public final Provider<String> baseUrlProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Converter.Factory> converterProvider;

  public RetrofitFactory(BenefitItemView networkModule, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterProvider) {
    this.networkModule = networkModule;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public Retrofit get() {
    // Resolving clientProvider here can trigger building the interceptors and cache directory if
    // they have not been built yet.
    return provideRetrofit(networkModule, baseUrlProvider.get(), clientProvider.get(), converterProvider.get());
  }

  public static RetrofitFactory create(BenefitItemView networkModule,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> converterProvider) {
    return new RetrofitFactory(networkModule, baseUrlProvider, clientProvider, converterProvider);
  }

  public static Retrofit provideRetrofit(BenefitItemView networkModule, String baseUrl,
      OkHttpClient client, Converter.Factory converter) {
    return Preconditions.checkNotNullFromProvides(networkModule.createRetrofit(baseUrl, client, converter));
  }
}
