/*
 * Streams walking routes from the device to an asset and fetches a new route only after the user
 * has moved far enough. The first device position selects the configuration, and that
 * configuration supplies a distance threshold for the asset's provider. A second position stream
 * is then reduced with scan and distinctUntilChanged, so a route is fetched for each surviving
 * position. Results are scheduled through the injected ThreadScheduler.
 */
package app.assets

import app.deviceposition.DevicePositionSource
import app.route.Route
import app.route.RouteRepository
import mibenix.MibeNixConfigurationSource
import com.cydaza.movo.domain.asset.Asset
import com.cydaza.movo.domain.configuration.MibeNixConfiguration
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Observable
import io.reactivex.Single
import routing.DistanceCalculator
import scheduling.ThreadScheduler
import scheduling.applySchedulersObservable
import transportmode.TransportMode

class AssetWalkingRouteUseCaseImpl(private val mibeNixConfigurationResource: MibeNixConfigurationSource,
                                   private val devicePositionResource: DevicePositionSource,
                                   private val routeResource: RouteRepository,
                                   private val distanceCalculator: DistanceCalculator,
                                   private val threadScheduler: ThreadScheduler) : AssetWalkingRouteUseCase {

    /**
     * Because of switchMap, each new configuration emission restarts the position watch.
     * flatMapSingle lets route requests overlap, so their results can arrive in a different order
     * from the positions that triggered them.
     */
    override fun getWalkingRoute(asset: Asset): Observable<Route> =
            devicePositionResource.watchPosition(9.223372E18F)
                    .take(1) // We only handle the position at this time, no interval
                    .switchMap(::watchConfiguration)
                    .switchMap { configuration ->
                        devicePositionResource.watchPosition(100f)
                                .scan { devicePositionA, devicePositionB ->
                                    val distance = distanceCalculator.calculateDistance(devicePositionA , devicePositionB)
                                    // Each position is compared with the last position kept; a
                                    // position closer than the threshold keeps the old one, so no
                                    // route is fetched.
                                    val threshold = configuration.walkingDistanceThreshold(asset)
                                    // Example: with a threshold of 500, a move of 120 keeps A, and
                                    // distinctUntilChanged then drops it. A move of 600 emits B
                                    // and leads to a new route fetch.
                                    if (distance < threshold) devicePositionA else devicePositionB
                                }
                                .distinctUntilChanged()
                    }.flatMapSingle { devicePosition ->
                        Single.fromPublisher(routeResource.fetchRoute(
                                points = listOf(devicePosition, asset.loc),
                                transportMode = TransportMode.WALKING
                        ).toFlowable())
                    }.applySchedulersObservable(threadScheduler)

    /**
     * The configuration is looked up only for the initial position.
     */
    private fun watchConfiguration(point: Point) = mibeNixConfigurationResource.getMibeNixConfiguration(point)

    /**
     * Falls back to 500 when the provider lookup or its threshold yields null.
     */
    fun MibeNixConfiguration.walkingDistanceThreshold(asset: Asset): Int {
        return getConfigurationByProvider(asset.provider)?.walkingDistanceThreshold ?: 500
    }

}
