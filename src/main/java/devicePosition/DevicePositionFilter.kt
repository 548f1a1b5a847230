/*
 * Streams GPS-enabled states from DevicePositionResource and, when a filter is given, keeps only
 * that state. The stream then goes through applySchedulersObservable with threadScheduler.
 */
package devicePosition

import io.reactivex.Observable
import app.deviceposition.DevicePositionResource
import app.deviceposition.GpsEnabledState
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

class DevicePositionFilter(
    private val devicePositionResource: DevicePositionResource,
    private val threadScheduler: SchedulerProvider2
): PositionFilterSource {

    override fun filterPositions(filter: GpsEnabledState?): Observable<GpsEnabledState> {
        return devicePositionResource.observeState()
            // A null filter lets every state through.
            .filter {
                // Matching uses reference identity (===), so only the very instance passed as
                // filter gets through, not an equal copy.
                filter
                    ?.let { gpsState -> it === gpsState }
                    ?: true
            }
            .let {
                it.applySchedulersObservable(threadScheduler)
            }
    }
}
