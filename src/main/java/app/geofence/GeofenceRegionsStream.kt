/*
 * Turns the repository's full geofence fetch into a Completable. The emitted lists are discarded,
 * so callers see only completion or error, on schedulers from SchedulerProvider2.
 */
package app.geofence

import io.reactivex.Completable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

class GeofenceRegionsStream(
    private val resource: GeofenceRegionsRepository,
    private val threadScheduler: SchedulerProvider2
) : GeofenceRegionsStreamSource {

    override fun getRegionsStream(): Completable = Completable.fromObservable(resource.fetchAllGeofences())
        .applySchedulersCompletable(threadScheduler)
}
