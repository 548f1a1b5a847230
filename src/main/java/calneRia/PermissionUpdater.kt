/*
 * Applies a CalneRiaPermissions set, completing or failing through the returned Completable.
 */
package calneRia

import io.reactivex.Completable

interface PermissionUpdater {
    fun applyPermissions(permissions: CalneRiaPermissions): Completable
}
