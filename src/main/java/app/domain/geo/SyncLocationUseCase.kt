/*
 * Contract for reading the current ShareLocationState once as a Single.
 */
package app.domain.geo

import io.reactivex.Single

interface SyncLocationUseCase {
    fun execute(): Single<ShareLocationState>
}
