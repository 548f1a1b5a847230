/*
 * Requests a CalneRiaPermissions set; CalneRiaPermissionRequester implements it by delegation.
 */
package calneRia

import io.reactivex.Completable

interface PermissionRequester {
    fun requestPermission(permission: CalneRiaPermissions): Completable
}
