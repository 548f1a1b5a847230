/*
 * Sends permission changes to the server: the domain permissions become a three-entry request
 * through PermissionsRequestMapper and are posted through permissionChange as a Completable.
 */
package app.calneria.data

import com.cydaza.rider.data.calneria.CalneRiaPermissionChangeApiDefinition
import calneRia.CalneRiaPermissions
import calneRia.PermissionUpdater
import io.reactivex.Completable as b_2

class PermissionChangeRemoteSource(private val apiDefinition: CalneRiaPermissionChangeApiDefinition) : PermissionUpdater {

    override fun applyPermissions(permissions: CalneRiaPermissions): b_2 =
        apiDefinition.permissionChange(PermissionsRequestMapper.toPermissionsRequest(permissions))

}
