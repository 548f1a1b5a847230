/*
 * A Completable trigger for loading geofences, implemented by GeofenceRegionsStream.
 */
package app.geofence

import io.reactivex.Completable

interface GeofenceRegionsStreamSource {
    fun getRegionsStream(): Completable
}
