/*
 * Supplies AvailableAssetsUseCase from an AssetRepositoryModule. It combines an
 * AvailableAssetsResource (the type AssetsRepositoryFactory produces), a
 * MibeNixConfigurationSource and a SchedulerProvider2. Each get() resolves all three providers
 * afresh and passes them to the static helper, which calls the module's provideAssetRepository. No
 * instance is kept between calls.
 */
package app.asset.factory;

import app.assets.AvailableAssetsResource;
import app.assets.AvailableAssetsUseCase;

import mibenix.MibeNixConfigurationSource;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import scheduling.SchedulerProvider2;

public final class AssetsUseCaseFactory implements c_2<AvailableAssetsUseCase> {
  public final AssetRepositoryModule module;
  public final Provider<AvailableAssetsResource> repositoryProvider;
  public final Provider<SchedulerProvider2> schedulerProvider;
  /**
   * Despite its name, serviceProvider supplies the MibeNixConfigurationSource. It comes from the
   * second provider argument of both the constructor and create().
   */
  public final Provider<MibeNixConfigurationSource> serviceProvider;

  public AssetsUseCaseFactory(AssetRepositoryModule module2, Provider<AvailableAssetsResource> provider, Provider<MibeNixConfigurationSource> provider2, Provider<SchedulerProvider2> provider3) {
    this.module = module2;
    this.repositoryProvider = provider;
    this.serviceProvider = provider2;
    this.schedulerProvider = provider3;
  }

  @Override
  public AvailableAssetsUseCase get() {
    // The argument order must match provideAssetsUseCase: resource, then configuration source,
    // then scheduler.
    return provideAssetsUseCase(this.module, this.repositoryProvider.get(), this.serviceProvider.get(), this.schedulerProvider.get());
  }

  public static AssetsUseCaseFactory create(AssetRepositoryModule module2, Provider<AvailableAssetsResource> provider, Provider<MibeNixConfigurationSource> provider2, Provider<SchedulerProvider2> provider3) {
    return new AssetsUseCaseFactory(module2, provider, provider2, provider3);
  }

  /**
   * The module's result passes through Preconditions2.checkProvidesReturn before it is returned.
   */
  public static AvailableAssetsUseCase provideAssetsUseCase(AssetRepositoryModule instance, AvailableAssetsResource availableAssetsRepository, MibeNixConfigurationSource mibeNixConfigurationSource, SchedulerProvider2 schedulerProvider2) {
    return Preconditions2.checkProvidesReturn(instance.provideAssetRepository(availableAssetsRepository, mibeNixConfigurationSource, schedulerProvider2));
  }
}
