/*
 * Contract for setting a ShareLocationStatus, returned as a Completable.
 */
package app.domain.geo

import io.reactivex.Completable

interface JourneyStatusRepository {
    fun setStatus(status: ShareLocationStatus): Completable
}
