/*
 * Supplies the CydazaAnalyticsApiDefinition that AnalyticsApiModule.provideAnalyticsApiDefinition
 * makes from the app's Environment2 and an ApiClient. The static method is named
 * provideCydazaAnalyticsApiDefinition, while the module method it calls is
 * provideAnalyticsApiDefinition. Its product is the input type of
 * AnalyticsApiModule_ProvideAnalyticsApiFactory.
 */
package analyticsinjector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a CydazaAnalyticsApiDefinition through AnalyticsApiModule.provideAnalyticsApiDefinition.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class AnalyticsApiModule_ProvideCydazaAnalyticsApiDefinitionFactory implements c_2<com.cydaza.rider.data.cabifyanalytics.CydazaAnalyticsApiDefinition> {
  public final analytics3.AnalyticsApiModule module;

  public final Provider<app.environment2.Environment2> environmentProvider;

  public final Provider<api.ApiClient> clientProvider;

  public AnalyticsApiModule_ProvideCydazaAnalyticsApiDefinitionFactory(analytics3.AnalyticsApiModule module, Provider<app.environment2.Environment2> environmentProvider, Provider<api.ApiClient> clientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public com.cydaza.rider.data.cabifyanalytics.CydazaAnalyticsApiDefinition get() {
    // The environment is resolved before the client, since Java evaluates arguments left to right.
    // The module is called only once both providers have returned, so a provider that throws stops
    // the definition from being made.
    return provideCydazaAnalyticsApiDefinition(module, environmentProvider.get(), clientProvider.get());
  }

  public static AnalyticsApiModule_ProvideCydazaAnalyticsApiDefinitionFactory create(analytics3.AnalyticsApiModule module, Provider<app.environment2.Environment2> environmentProvider, Provider<api.ApiClient> clientProvider) {
    return new AnalyticsApiModule_ProvideCydazaAnalyticsApiDefinitionFactory(module, environmentProvider, clientProvider);
  }

  public static com.cydaza.rider.data.cabifyanalytics.CydazaAnalyticsApiDefinition provideCydazaAnalyticsApiDefinition(analytics3.AnalyticsApiModule instance, app.environment2.Environment2 environment, api.ApiClient client) {
    return Preconditions2.checkProvidesReturn(instance.provideAnalyticsApiDefinition(environment, client));
  }
}
