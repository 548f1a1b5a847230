/*
 * Builds a HomeServicesApiDefinition by passing an Environment2 and an ApiClient to
 * HomeServicesModule.provideHomeServicesApiDefinition. The static provide method does the work,
 * and get() feeds it values drawn from the two providers.
 */
package app.di.modules2;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.rider.data.homeservices.HomeServicesApiDefinition;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;

public final class HomeServicesApiDefinitionFactory implements di.c_2<HomeServicesApiDefinition> {
  public final HomeServicesModule module;

  public final dagger.internal.Provider<Environment2> clientProvider;

  public final dagger.internal.Provider<ApiClient> configProvider;

  public HomeServicesApiDefinitionFactory(HomeServicesModule module,
      dagger.internal.Provider<Environment2> clientProvider, dagger.internal.Provider<ApiClient> configProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  public static HomeServicesApiDefinitionFactory create(HomeServicesModule module,
      dagger.internal.Provider<Environment2> clientProvider, dagger.internal.Provider<ApiClient> configProvider) {
    return new HomeServicesApiDefinitionFactory(module, clientProvider, configProvider);
  }

  /**
   * Static, so a caller that already holds the module and both arguments can get the value without
   * building a factory. The module's result goes through di.Preconditions2.checkProvidesReturn
   * before it is returned.
   */
  public static HomeServicesApiDefinition provide(HomeServicesModule instance, Environment2 type,
      ApiClient type2) {
    return di.Preconditions2.checkProvidesReturn(instance.provideHomeServicesApiDefinition(type, type2));
  }

  @Override
  public HomeServicesApiDefinition get() {
    // Every call draws fresh values from both providers. clientProvider supplies the Environment2
    // and configProvider the ApiClient, matching provide's parameter order.
    return provide(module, clientProvider.get(), configProvider.get());
  }
}
