/*
 * Combines the sharing-state data source with the journey location API: state reads and status
 * writes go to the data source, point uploads to the API, each passed through unchanged.
 */
package app.domain.geo

import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

class ShareLocationRepository(
    private val dataSource: ShareLocationDataSource,
    private val api: JourneyLocationApi,
) {
    fun observeState(): a0_2<ShareLocationState> = dataSource.observeState()

    fun shareLocation(journeyId: String, driverId: String?, point: Point): b_2 =
        api.shareLocation(journeyId, driverId, point)

    fun updateStatus(status: ShareLocationStatus): b_2 = dataSource.updateStatus(status)
}
