/*
 * Returns ShareLocationRepository.observeState directly as the use case's result.
 */
package app.domain.geo

import io.reactivex.Single

class SyncLocationUseCaseImpl(private val resource: ShareLocationRepository) : SyncLocationUseCase {
    override fun execute(): Single<ShareLocationState> = resource.observeState()
}
