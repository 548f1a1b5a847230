/*
 * Implements EvdaVelPermissions by delegating to two permission requesters, a remote settings
 * reader and a call handler. The permission flow is open only when a remote boolean setting is on
 * and the device runs Android O or newer. checkPermissionsGranted consults that gate first, then
 * maps the checker's reported state to a granted flag.
 */
package evdavel

import android.os.Build
import androidx.annotation.RequiresApi
import com.cydaza.rider.permission.AppPermission
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.permission.PermissionState2
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.telnotix.EvdaVelHandler

class EvdaVelPermissionManager(
    private val permissionChecker: PermissionRequester,
    private val permissionRequester: PermissionRequester2,
    private val getRemoteSettingsUseCase: RemoteSettingsReader,
    private val evdaVelClient: EvdaVelHandler
) : EvdaVelPermissions {
    override fun requestPermissions(onPermissionResult: (Map<String, Boolean>) -> Unit) {
        permissionRequester.requestAll { permissionResult -> onPermissionResult(permissionResult) }
    }

    override fun isFeatureEnabled(): Boolean {
        return getRemoteSettingsUseCase.getBooleanSetting(RemoteSettingKey.INAPP_VOICE_PERMISSIONS_ENABLED)
    }

    override fun isTelnoTixConnected(): Boolean {
        // Connected is taken to mean that the handler reports an active call.
        return evdaVelClient.hasActiveCall()
    }

    override fun disconnectTelnoTix() {
        evdaVelClient.registerPhoneAccount()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun checkPermissionsGranted(permissionsGranted: (Boolean) -> Unit) {
        // Reports false when the remote setting is off or the device is below Android O, so the
        // checker is never asked in those cases.
        if (isPermissionsFlowAvailable().not()) {
            permissionsGranted(false); return
        }
        permissionChecker.requestPermission(
            AppPermission.AudioAndPhonePermissions
        ) { permissionState -> permissionsGranted(permissionState == PermissionState2.GRANTED) }
    }

    override fun isPermissionsFlowAvailable(): Boolean = isFeatureEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
