/*
 * Provides a RouteRepository from a RouteApi, which is the type that
 * RouteModule_ProvideRouteApiFactory provides, so this factory is the last link of the route chain
 * in this package.
 */
package appdata;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a RouteRepository through RouteModule.provideRouteRepository.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class RouteModule_ProvideRouteRepositoryFactory implements c_2<app.route.RouteRepository> {
  public final app.di15.RouteModule module;

  public final Provider<app.route.RouteApi> routeApiProvider;

  public RouteModule_ProvideRouteRepositoryFactory(app.di15.RouteModule module, Provider<app.route.RouteApi> routeApiProvider) {
    this.module = module;
    this.routeApiProvider = routeApiProvider;
  }

  @Override
  public app.route.RouteRepository get() {
    // Asks routeApiProvider for a RouteApi on every call, so a provider that builds fresh
    // instances gives each repository its own RouteApi.
    return provideRouteRepository(module, routeApiProvider.get());
  }

  public static RouteModule_ProvideRouteRepositoryFactory create(app.di15.RouteModule module, Provider<app.route.RouteApi> routeApiProvider) {
    return new RouteModule_ProvideRouteRepositoryFactory(module, routeApiProvider);
  }

  /**
   * Plain-argument form of get(), usable without a factory instance.
   */
  public static app.route.RouteRepository provideRouteRepository(app.di15.RouteModule instance, app.route.RouteApi routeApi) {
    return Preconditions2.checkProvidesReturn(instance.provideRouteRepository(routeApi));
  }
}
