/*
 * Polls the available assets near a point at the configured interval and regroups them by vehicle
 * type. Each configuration emission restarts polling through switchMap. Every grouped result is
 * then optionally narrowed to one vehicle type before being scheduled on the ThreadScheduler.
 */
package app.assets

import mibenix.MibeNixConfigurationSource
import com.cydaza.movo.domain.asset.AvailableAssets
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import scheduling.ThreadScheduler
import scheduling.applySchedulersObservable

class AvailableAssetsUseCaseImpl(private val resource: AvailableAssetsResource,
                                 private val configurationResource: MibeNixConfigurationSource,
                                 private val threadScheduler: ThreadScheduler): AvailableAssetsUseCase {

    override fun execute(point: Point, showOnlyAssetsWithType: String): Observable<AvailableAssetsUI> {
        return configurationResource.getMibeNixConfiguration(point)
                .switchMap { configuration ->
                    pollAvailableAssets(point, configuration.surroundingAssetsPollingInterval.toLong())
                            .map { assets -> AvailableAssetsUI(assets.requestedPoint, assets.getAssetsByType(configuration)) }
                }
                .map { availableAssetUi -> filterByType(showOnlyAssetsWithType, availableAssetUi) }
                .applySchedulersObservable(threadScheduler)
    }

    /**
     * Ticks at once and then every interval seconds. flatMap lets slow fetches overlap later ones.
     */
    fun pollAvailableAssets(point: Point, interval: Long): Observable<AvailableAssets> =
            Observable.interval(0, interval, TimeUnit.SECONDS)
                    .flatMap { resource.fetchAvailableAssets(point) }

    /**
     * A type string that matches no VehicleType leaves the result unchanged. A known one, such as
     * "moped", keeps only MOPED assets in every list, but all map keys stay, possibly with empty
     * lists.
     */
    fun filterByType(showOnlyAssetsWithType: String, availableAssetUi: AvailableAssetsUI): AvailableAssetsUI {

        VehicleType.fromRawValue(showOnlyAssetsWithType)?.let { vehicleType ->
            val filteredAssets = availableAssetUi.assets.mapValues { map -> map.value.filter { it.asset.type == vehicleType } }
            return availableAssetUi.copy(assets = filteredAssets)
        }

        return availableAssetUi
    }


}
