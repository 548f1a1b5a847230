/*
 * Supplies AnalyticsService instances to the dependency graph by taking a Retrofit from its
 * provider and passing it to the network module's createAnalyticsService. The instance get builds
 * the result, and the static methods let the generated component create the factory or call the
 * module directly.
 */
package di2;

import di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import zendesk.analyticskit.android.internal.data.AnalyticsService;

public final class AnalyticsServiceFactory implements Factory<AnalyticsService> {
  public final BenefitItemView networkModule;

  public final Provider<Retrofit> retrofitProvider;

  public AnalyticsServiceFactory(BenefitItemView networkModule,
      Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnalyticsService get() {
    return provideAnalyticsService(networkModule, retrofitProvider.get());
  }

  public static AnalyticsServiceFactory create(BenefitItemView networkModule,
      Provider<Retrofit> retrofitProvider) {
    return new AnalyticsServiceFactory(networkModule, retrofitProvider);
  }

  public static AnalyticsService provideAnalyticsService(BenefitItemView networkModule,
      Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null, so callers never receive a null
    // service.
    return Preconditions.checkNotNullFromProvides(networkModule.createAnalyticsService(retrofit));
  }
}
