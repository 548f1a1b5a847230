/*
 * Converts request outcomes into analytics response values. It also offers a guarded runner for
 * code that needs a permission.
 */
package com.cydaza.rider.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.cydaza.rider.permission.PermissionAnalyticsEvent.PermissionResponse

fun PermissionRequester2.PermissionOutcome.toRequestState() = when (this) {
    PermissionRequester2.PermissionOutcome.GRANTED -> PermissionResponse.GRANTED
    PermissionRequester2.PermissionOutcome.DENIED -> PermissionResponse.DENIED
    // A permanent denial is reported to analytics as ALREADY_DENIED.
    PermissionRequester2.PermissionOutcome.PERMANENT_DENIED -> PermissionResponse.ALREADY_DENIED
}

@Deprecated(message = "This function was thought to check permissions on location detection and should be removed.")
fun Context.runIfPermissionGranted(appPermission: AppPermission, block: () -> Unit) {
    // Only the first permission in the set is checked, which for LocationPermissions is fine
    // location. An empty list runs nothing.
    appPermission.permissions.firstOrNull()?.let { permission ->
        val permissionGranted =
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        if (permissionGranted) {
            block()
        }
    }
}
