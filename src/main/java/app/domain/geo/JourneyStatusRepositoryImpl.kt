/*
 * Sets the status by passing it to ShareLocationRepository.updateStatus and returning that
 * Completable unchanged.
 */
package app.domain.geo

import io.reactivex.Completable

class JourneyStatusRepositoryImpl(private val resource: ShareLocationRepository) : JourneyStatusRepository {
    override fun setStatus(status: ShareLocationStatus): Completable {
        return resource.updateStatus(status)
    }
}
