/*
 * Saves new permissions to the reactive cache, then reports them to the server, as one
 * Completable.
 */
package app.calneria.data

import app.cache.ReactiveCache
import com.cydaza.rider.data.calneria.CalneRiaPermissionsData
import calneRia.CalneRiaPermissions
import calneRia.PermissionChangeRepository
import calneRia.PermissionUpdater
import io.reactivex.Completable as b_2

class PermissionsRepository(
    private val cacheRepository: ReactiveCache<String, CalneRiaPermissionsData>,
    private val permissionChangeApi: PermissionUpdater
) : PermissionChangeRepository {
    /**
     * The cache write runs first, and each value putRx emits triggers the remote update, so a
     * failed write skips the network call, while a failed upload leaves the cache updated.
     */
    override fun applyPermissions(permissions: CalneRiaPermissions): b_2 =
        cacheRepository.putRx(PermissionsDataMapper.toPermissionsData(permissions))
            .flatMapCompletable {
                mapAndUpdate(permissions, it)
            }

    private fun mapAndUpdate(
        permissions: CalneRiaPermissions,
        data: CalneRiaPermissionsData
    ): b_2 =
        permissionChangeApi.applyPermissions(permissions)
}
