/*
 * Provides a RouteApi built from a RouteApiDefinition, the type that
 * RouteModule_ProvideRouteApiDefinitionFactory provides. Its RouteApi is in turn the type that
 * RouteModule_ProvideRouteRepositoryFactory takes.
 */
package appdata;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a RouteApi through RouteModule.provideRouteApi.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class RouteModule_ProvideRouteApiFactory implements c_2<app.route.RouteApi> {
  public final app.di15.RouteModule module;

  public final Provider<com.cydaza.rider.data.route.RouteApiDefinition> definitionProvider;

  public RouteModule_ProvideRouteApiFactory(app.di15.RouteModule module, Provider<com.cydaza.rider.data.route.RouteApiDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  @Override
  public app.route.RouteApi get() {
    // Asks definitionProvider for a definition on every call, so a provider that builds fresh
    // instances gives each RouteApi its own definition.
    return provideRouteApi(module, definitionProvider.get());
  }

  public static RouteModule_ProvideRouteApiFactory create(app.di15.RouteModule module, Provider<com.cydaza.rider.data.route.RouteApiDefinition> definitionProvider) {
    return new RouteModule_ProvideRouteApiFactory(module, definitionProvider);
  }

  /**
   * Plain-argument form of get(), usable without a factory instance.
   */
  public static app.route.RouteApi provideRouteApi(app.di15.RouteModule instance, com.cydaza.rider.data.route.RouteApiDefinition definition) {
    return Preconditions2.checkProvidesReturn(instance.provideRouteApi(definition));
  }
}
