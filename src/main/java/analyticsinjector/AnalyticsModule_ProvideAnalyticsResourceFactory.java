/*
 * Supplies an analytics.AnalyticsResource made by
 * analytics3.AnalyticsModule.provideAnalyticsResource from an AnalyticsApi, the type
 * AnalyticsApiModule_ProvideAnalyticsApiFactory produces. Its own product is the type
 * AnalyticsModule_ProvideAnalyticsRepositoryFactory takes. get() resolves the API provider and
 * delegates to the static provideAnalyticsResource(), which can also be called directly when an
 * API is already at hand.
 */
package analyticsinjector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a AnalyticsResource through AnalyticsModule.provideAnalyticsResource.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class AnalyticsModule_ProvideAnalyticsResourceFactory implements c_2<analytics.AnalyticsResource> {
  public final analytics3.AnalyticsModule module;

  public final Provider<analytics.AnalyticsApi> cydazaAnalyticsApiProvider;

  public AnalyticsModule_ProvideAnalyticsResourceFactory(analytics3.AnalyticsModule module, Provider<analytics.AnalyticsApi> cydazaAnalyticsApiProvider) {
    this.module = module;
    this.cydazaAnalyticsApiProvider = cydazaAnalyticsApiProvider;
  }

  @Override
  public analytics.AnalyticsResource get() {
    return provideAnalyticsResource(module, cydazaAnalyticsApiProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsResourceFactory create(analytics3.AnalyticsModule module, Provider<analytics.AnalyticsApi> cydazaAnalyticsApiProvider) {
    return new AnalyticsModule_ProvideAnalyticsResourceFactory(module, cydazaAnalyticsApiProvider);
  }

  public static analytics.AnalyticsResource provideAnalyticsResource(analytics3.AnalyticsModule instance, analytics.AnalyticsApi cydazaAnalyticsApi) {
    return Preconditions2.checkProvidesReturn(instance.provideAnalyticsResource(cydazaAnalyticsApi));
  }
}
