/*
 * Finds the region for the device's current position. It takes the first position the position
 * source reports within a time limit and asks the region finder for the region at that latitude
 * and longitude.
 */
package region.lookup

import app.deviceposition.DevicePositionSource
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.region.Region
import com.cydaza.rider.domain.region.RegionFinder
import java.util.concurrent.TimeUnit
import scheduling.ThreadScheduler
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class CurrentRegionUseCase(private val devicePositionResource: DevicePositionSource,
                           private val regionResource: RegionFinder,
                           private val threadScheduler: ThreadScheduler) : CurrentRegion {

    /**
     * The timeout comes before take(1), so the stream fails with a timeout error if no position
     * arrives within 500 ms. take(1) keeps only the first position, so at most one region lookup
     * runs.
     */
    override fun execute(): r_2<Region> =
            devicePositionResource.watchPosition(9.223372E18f)
                    .timeout(500L, TimeUnit.MILLISECONDS)
                    .take(1)
                    .flatMap { devicePosition -> regionForPosition(devicePosition) }
                    .applySchedulersObservable(threadScheduler)

    private fun regionForPosition(devicePosition: Point) =
            regionResource.findRegion(devicePosition.latitude, devicePosition.longitude)

}
