/*
 * Supplies AvailableAssetsResource. Each get() pulls an AvailableAssetsApi from its provider and
 * passes it, through the static helper, to AssetApiModule.provideAssetsResource. Nothing is cached
 * here, so every call asks the module again. Its input type is what AssetsServiceFactory produces,
 * and its output type is what AssetsUseCaseFactory consumes.
 */
package app.asset.factory;

import app.assets.AvailableAssetsApi;
import app.assets.AvailableAssetsResource;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AssetsRepositoryFactory implements c_2<AvailableAssetsResource> {
  public final AssetApiModule module;
  public final Provider<AvailableAssetsApi> serviceProvider;

  public AssetsRepositoryFactory(AssetApiModule module2, Provider<AvailableAssetsApi> provider) {
    this.module = module2;
    this.serviceProvider = provider;
  }

  @Override
  public AvailableAssetsResource get() {
    return provideAssetsRepository(this.module, this.serviceProvider.get());
  }

  public static AssetsRepositoryFactory create(AssetApiModule module2, Provider<AvailableAssetsApi> provider) {
    return new AssetsRepositoryFactory(module2, provider);
  }

  /**
   * Static form that get() uses; the module's result passes through Preconditions2.checkProvidesReturn.
   */
  public static AvailableAssetsResource provideAssetsRepository(AssetApiModule instance, AvailableAssetsApi availableAssetsApi) {
    return Preconditions2.checkProvidesReturn(instance.provideAssetsResource(availableAssetsApi));
  }
}
