/*
 * Supplies the secondary-menu API client definition to the dependency graph from an ApiClient and
 * an Environment2. get() pulls one value from each provider and passes them, with the module, to
 * the static provide. provide calls the module method and returns whatever
 * Preconditions2.checkProvidesReturn gives back. create only calls the constructor. provide can
 * also be called directly with ready values, without any providers.
 */
package modules;

import api.ApiClient;
import app.di15.MenuModule;
import app.environment2.Environment2;
import com.cydaza.rider.data.menu.secondary.MenuSecondaryApiClientDefinition;
import dagger.internal.Provider;
import di.c_2;
import di.Preconditions2;

/**
 * Builds a MenuSecondaryApiClientDefinition through MenuModule.provideMenuSecondaryApiClientDefinition.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class MenuSecondaryApiClientDefinitionFactory implements c_2<MenuSecondaryApiClientDefinition> {
  public final MenuModule module;

  public final Provider<ApiClient> cydazaApiClientProvider;

  public final Provider<Environment2> environmentProvider;

  public MenuSecondaryApiClientDefinitionFactory(MenuModule module, Provider<ApiClient> cydazaApiClientProvider, Provider<Environment2> environmentProvider) {
    this.module = module;
    this.cydazaApiClientProvider = cydazaApiClientProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public MenuSecondaryApiClientDefinition get() {
    // Java evaluates arguments left to right, so on every call the ApiClient provider is asked
    // before the environment provider.
    return provide(module, cydazaApiClientProvider.get(), environmentProvider.get());
  }

  public static MenuSecondaryApiClientDefinitionFactory create(MenuModule module, Provider<ApiClient> cydazaApiClientProvider, Provider<Environment2> environmentProvider) {
    return new MenuSecondaryApiClientDefinitionFactory(module, cydazaApiClientProvider, environmentProvider);
  }

  public static MenuSecondaryApiClientDefinition provide(MenuModule instance, ApiClient cydazaApiClient, Environment2 environment) {
    return Preconditions2.checkProvidesReturn(instance.provideMenuSecondaryApiClientDefinition(cydazaApiClient, environment));
  }
}

