/*
 * Dagger module that brings in the asset API, asset repository, region, document and route modules
 * and provides three bindings. The welve-dex presenter is built from a timer, a device-position
 * use case and an available-assets use case. Distance calculation is bound to a concrete
 * calculator. The asset walking-route use case is built from configuration, device position,
 * routing, that calculator and a scheduler. None of these methods has a scope annotation, so
 * Dagger calls the method again for each injection.
 */
package app.di16

import app.asset.factory.AssetApiModule
import app.asset.factory.AssetRepositoryModule
import app.mibenix.di.MibeNixModule
import app.assets.AssetWalkingRouteUseCase
import app.assets.AssetWalkingRouteUseCaseImpl
import app.assets.AvailableAssetsUseCase
import app.di.data.DocumentModule
import app.di15.RouteModule
import app.regions.factory.MibeNixRegionsModule
import app.route.RouteRepository
import app.util.TimerFactory
import welvedex.WelveDexPresenter
import mibenix.MibeNixConfigurationSource
import dagger.Provides
import devicePosition.GetDevicePositionUseCase
import routing.DistanceCalculator
import scheduling.SchedulerProvider2

@dagger.Module(includes = [AssetApiModule::class, AssetRepositoryModule::class, MibeNixModule::class, MibeNixRegionsModule::class, DocumentModule::class, RouteModule::class])
class AssetsModule {
    constructor()  {
    }

    @Provides
    fun provideWelveDexPresenter(timeMachine: TimerFactory, getDevicePositionUseCase: GetDevicePositionUseCase, getAvailableAssetsUseCase: AvailableAssetsUseCase): WelveDexPresenter {
        return WelveDexPresenter(getAvailableAssetsUseCase, getDevicePositionUseCase, timeMachine)
    }

    @Provides
    fun provideDistanceCalculator(): DistanceCalculator {
        // Binds the routing.DistanceCalculator type to the app.journey.route implementation; a new
        // instance is created for each request.
        return app.journey.route.DistanceCalculator()
    }

    @Provides
    fun provideAssetWalkingRouteUseCase(mibeNixConfigurationResource: MibeNixConfigurationSource, devicePositionResource: app.deviceposition.DevicePositionSource, routeResource: RouteRepository, distanceCalculator: DistanceCalculator, threadScheduler: SchedulerProvider2): AssetWalkingRouteUseCase {
        return AssetWalkingRouteUseCaseImpl(mibeNixConfigurationResource, devicePositionResource, routeResource, distanceCalculator, threadScheduler)
    }
}
