/*
 * Dagger module that exposes AvailableAssetsUseCaseImpl as the AvailableAssetsUseCase, built from
 * the assets resource, a MibeNix configuration source and a scheduler provider (SchedulerProvider2
 * under an alias).
 */
package app.asset.factory

import app.assets.AvailableAssetsResource
import app.assets.AvailableAssetsUseCase
import app.assets.AvailableAssetsUseCaseImpl
import app.mibenix.di.MibeNixModule
import app.regions.factory.MibeNixRegionsModule
import mibenix.MibeNixConfigurationSource
import scheduling.SchedulerProvider2 as SchedulerProvider
import dagger.Module
import dagger.Provides

/**
 * AssetApiModule is included so the AvailableAssetsResource needed below is bound in the same
 * graph.
 */
@Module(includes = [AssetApiModule::class, MibeNixModule::class, MibeNixRegionsModule::class])
class AssetRepositoryModule {

    @Provides
    fun provideAssetRepository(
        resource: AvailableAssetsResource, configurationResource: MibeNixConfigurationSource,
        threadScheduler: SchedulerProvider
    ): AvailableAssetsUseCase = AvailableAssetsUseCaseImpl(resource, configurationResource, threadScheduler)
}
