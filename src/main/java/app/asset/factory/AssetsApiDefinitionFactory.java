/*
 * Builds the GetAssetsApiDefinition for injection. Each get() resolves the Environment2 and
 * ApiClient providers anew and hands both, with the stored AssetApiModule, to the static provide
 * method, which delegates to the module. Its output type is the input that AssetsServiceFactory
 * consumes.
 */
package app.asset.factory;

import api.ApiClient;

import com.cydaza.movo.data.asset.GetAssetsApiDefinition;

import app.environment2.Environment2;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AssetsApiDefinitionFactory implements c_2<GetAssetsApiDefinition> {
  public final Provider<Environment2> apiProvider;
  public final AssetApiModule module;
  public final Provider<ApiClient> configProvider;

  /**
   * The field names are swapped: apiProvider holds the Environment2 provider and configProvider
   * holds the ApiClient provider, so the second and third arguments must keep this order.
   */
  public AssetsApiDefinitionFactory(AssetApiModule module2, Provider<Environment2> provider, Provider<ApiClient> provider2) {
    this.module = module2;
    this.apiProvider = provider;
    this.configProvider = provider2;
  }

  @Override
  public GetAssetsApiDefinition get() {
    return provideGetAssetsApiDefinition(this.module, this.apiProvider.get(), this.configProvider.get());
  }

  public static AssetsApiDefinitionFactory create(AssetApiModule module2, Provider<Environment2> provider, Provider<ApiClient> provider2) {
    return new AssetsApiDefinitionFactory(module2, provider, provider2);
  }

  /**
   * The module's result passes through Preconditions2.checkProvidesReturn before it is returned.
   */
  public static GetAssetsApiDefinition provideGetAssetsApiDefinition(AssetApiModule instance, Environment2 proxyServiceApi, ApiClient configExecutor) {
    return Preconditions2.checkProvidesReturn(instance.provideGetAssetsApiDefinition(proxyServiceApi, configExecutor));
  }
}
