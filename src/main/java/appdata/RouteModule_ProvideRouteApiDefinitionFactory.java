/*
 * Provides the RouteApiDefinition from an Environment2 and an ApiClient. The next two factories in
 * this package take a RouteApiDefinition and then a RouteApi, so the three types form a chain.
 * Each factory calls its RouteModule method and passes the result through
 * Preconditions2.checkProvidesReturn.
 */
package appdata;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a RouteApiDefinition through RouteModule.provideRouteApiDefinition.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class RouteModule_ProvideRouteApiDefinitionFactory implements c_2<com.cydaza.rider.data.route.RouteApiDefinition> {
  public final app.di15.RouteModule module;

  public final Provider<app.environment2.Environment2> environmentProvider;

  public final Provider<api.ApiClient> clientProvider;

  public RouteModule_ProvideRouteApiDefinitionFactory(app.di15.RouteModule module, Provider<app.environment2.Environment2> environmentProvider, Provider<api.ApiClient> clientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public com.cydaza.rider.data.route.RouteApiDefinition get() {
    // Reads environmentProvider before clientProvider, then passes both values to the module.
    return provideRouteApiDefinition(module, environmentProvider.get(), clientProvider.get());
  }

  public static RouteModule_ProvideRouteApiDefinitionFactory create(app.di15.RouteModule module, Provider<app.environment2.Environment2> environmentProvider, Provider<api.ApiClient> clientProvider) {
    return new RouteModule_ProvideRouteApiDefinitionFactory(module, environmentProvider, clientProvider);
  }

  /**
   * Takes plain values, so a caller that already holds an environment and a client can skip the
   * providers.
   */
  public static com.cydaza.rider.data.route.RouteApiDefinition provideRouteApiDefinition(app.di15.RouteModule instance, app.environment2.Environment2 environment, api.ApiClient client) {
    return Preconditions2.checkProvidesReturn(instance.provideRouteApiDefinition(environment, client));
  }
}
