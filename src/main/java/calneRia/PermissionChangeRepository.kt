/*
 * Last link of the permission chain; PermissionChangeResource delegates to it.
 */
package calneRia

import io.reactivex.Completable

interface PermissionChangeRepository {
    fun applyPermissions(permissions: CalneRiaPermissions): Completable
}
