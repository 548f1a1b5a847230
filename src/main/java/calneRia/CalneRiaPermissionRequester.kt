/*
 * Implements PermissionRequester by handing each request to PermissionChangeResource, which passes
 * it on to PermissionChangeRepository.
 */
package calneRia

import io.reactivex.Completable

class CalneRiaPermissionRequester(
    private val calneRiaPermissionResource: PermissionChangeResource
) : PermissionRequester {

    override fun requestPermission(permission: CalneRiaPermissions): Completable {
        return calneRiaPermissionResource.applyPermissions(permission)
    }
}
