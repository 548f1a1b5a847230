/*
 * Passes each permission set unchanged to a PermissionChangeRepository and returns its
 * Completable; CalneRiaPermissionRequester calls it.
 */
package calneRia

import io.reactivex.Completable

class PermissionChangeResource(
    private val calneRiaPermissionChangeRepository: PermissionChangeRepository
) {
    fun applyPermissions(permissions: CalneRiaPermissions): Completable {
        return calneRiaPermissionChangeRepository.applyPermissions(permissions)
    }
}
