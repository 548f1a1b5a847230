/*
 * Turns a HomeServicesApiDefinition into a HomeServicesSource through
 * HomeServicesModule.provideHomeServicesApi. get() draws the definition from apiProvider and hands
 * it to the static provide method. That method returns the module's result after
 * di.Preconditions2.checkProvidesReturn.
 */
package app.di.modules2;

import app.homeservices.HomeServicesSource;
import com.cydaza.rider.data.homeservices.HomeServicesApiDefinition;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;

public final class HomeServicesDataSourceFactory implements di.c_2<HomeServicesSource> {
  public final HomeServicesModule module;

  public final dagger.internal.Provider<HomeServicesApiDefinition> apiProvider;

  public HomeServicesDataSourceFactory(HomeServicesModule module,
      dagger.internal.Provider<HomeServicesApiDefinition> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static HomeServicesDataSourceFactory create(HomeServicesModule module,
      dagger.internal.Provider<HomeServicesApiDefinition> apiProvider) {
    return new HomeServicesDataSourceFactory(module, apiProvider);
  }

  public static HomeServicesSource provide(HomeServicesModule instance,
      HomeServicesApiDefinition type) {
    return di.Preconditions2.checkProvidesReturn(instance.provideHomeServicesApi(type));
  }

  @Override
  public HomeServicesSource get() {
    // Nothing is stored here, so each call fetches a definition and asks the module again.
    return provide(module, apiProvider.get());
  }
}
