/*
 * Supplies an analytics.AnalyticsApi made by analytics3.AnalyticsApiModule.provideAnalyticsApi
 * from a CydazaAnalyticsApiDefinition. That definition is the type
 * AnalyticsApiModule_ProvideCydazaAnalyticsApiDefinitionFactory produces. The AnalyticsApi in turn
 * is the type AnalyticsModule_ProvideAnalyticsResourceFactory takes. get() resolves the definition
 * provider and delegates to the static provideAnalyticsApi(), which can be called directly when a
 * definition is already at hand.
 */
package analyticsinjector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a AnalyticsApi through AnalyticsApiModule.provideAnalyticsApi.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class AnalyticsApiModule_ProvideAnalyticsApiFactory implements c_2<analytics.AnalyticsApi> {
  public final analytics3.AnalyticsApiModule module;

  public final Provider<com.cydaza.rider.data.cabifyanalytics.CydazaAnalyticsApiDefinition> cydazaAnalyticsApiDefinitionProvider;

  public AnalyticsApiModule_ProvideAnalyticsApiFactory(analytics3.AnalyticsApiModule module, Provider<com.cydaza.rider.data.cabifyanalytics.CydazaAnalyticsApiDefinition> cydazaAnalyticsApiDefinitionProvider) {
    this.module = module;
    this.cydazaAnalyticsApiDefinitionProvider = cydazaAnalyticsApiDefinitionProvider;
  }

  @Override
  public analytics.AnalyticsApi get() {
    return provideAnalyticsApi(module, cydazaAnalyticsApiDefinitionProvider.get());
  }

  public static AnalyticsApiModule_ProvideAnalyticsApiFactory create(analytics3.AnalyticsApiModule module, Provider<com.cydaza.rider.data.cabifyanalytics.CydazaAnalyticsApiDefinition> cydazaAnalyticsApiDefinitionProvider) {
    return new AnalyticsApiModule_ProvideAnalyticsApiFactory(module, cydazaAnalyticsApiDefinitionProvider);
  }

  public static analytics.AnalyticsApi provideAnalyticsApi(analytics3.AnalyticsApiModule instance, com.cydaza.rider.data.cabifyanalytics.CydazaAnalyticsApiDefinition cydazaAnalyticsApiDefinition) {
    return Preconditions2.checkProvidesReturn(instance.provideAnalyticsApi(cydazaAnalyticsApiDefinition));
  }
}
