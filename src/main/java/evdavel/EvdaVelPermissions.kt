/*
 * Contract for the in-app call permission flow: feature gating, permission requests and checks,
 * and call connection state.
 */
package evdavel

interface EvdaVelPermissions {
    fun requestPermissions(onPermissionResult: (Map<String, Boolean>) -> Unit)
    fun isFeatureEnabled(): Boolean
    fun isTelnoTixConnected(): Boolean
    fun disconnectTelnoTix()
    fun checkPermissionsGranted(permissionsGranted: (Boolean) -> Unit)
    fun isPermissionsFlowAvailable(): Boolean
}
