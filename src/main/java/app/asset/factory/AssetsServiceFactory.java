/*
 * Turns a GetAssetsApiDefinition into an AvailableAssetsApi. Each get() resolves the definition
 * provider and passes the result, with the stored AssetApiModule, to provideAssetsApi. The input
 * type is what AssetsApiDefinitionFactory produces, and the output type is what
 * AssetsRepositoryFactory consumes, so this is the middle link of that chain.
 */
package app.asset.factory;

import app.assets.AvailableAssetsApi;

import com.cydaza.movo.data.asset.GetAssetsApiDefinition;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AssetsServiceFactory implements c_2<AvailableAssetsApi> {
  public final Provider<GetAssetsApiDefinition> definitionProvider;
  public final AssetApiModule module;

  public AssetsServiceFactory(AssetApiModule module2, Provider<GetAssetsApiDefinition> provider) {
    this.module = module2;
    this.definitionProvider = provider;
  }

  @Override
  public AvailableAssetsApi get() {
    return provideAssetsService(this.module, this.definitionProvider.get());
  }

  public static AssetsServiceFactory create(AssetApiModule module2, Provider<GetAssetsApiDefinition> provider) {
    return new AssetsServiceFactory(module2, provider);
  }

  /**
   * Static form that get() uses; the module's result passes through Preconditions2.checkProvidesReturn.
   */
  public static AvailableAssetsApi provideAssetsService(AssetApiModule instance, GetAssetsApiDefinition getAssetsApiDefinition) {
    return Preconditions2.checkProvidesReturn(instance.provideAssetsApi(getAssetsApiDefinition));
  }
}
