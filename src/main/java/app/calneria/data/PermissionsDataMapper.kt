package app.calneria.data

import com.cydaza.rider.data.calneria.CalneRiaPermissionsData
import calneRia.CalneRiaPermissions

object PermissionsDataMapper {
/**
 * The three flags are passed by position, so the order must match CalneRiaPermissionsData's
 * constructor.
 */
fun toPermissionsData(permissions: CalneRiaPermissions): CalneRiaPermissionsData = CalneRiaPermissionsData(
        permissions.recordAudioAllowed,
        permissions.makeAndManagePhoneCallsAllowed,
        permissions.phoneAccountConfigEnabled
    )
}
