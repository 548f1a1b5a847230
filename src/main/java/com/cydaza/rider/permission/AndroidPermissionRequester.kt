/*
 * Checks whether every permission in a list is already granted and reports GRANTED or DENIED
 * without prompting the user. requestPermission runs an AppPermission's list through the same
 * check and passes the state straight to its callback. A fully granted list that names both
 * location permissions also triggers Braze location initialization.
 */
package com.cydaza.rider.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.PermissionChecker
import com.braze.Braze

class AndroidPermissionRequester(val context: Context) : PermissionRequester {
    override fun checkAndRequest(permissions: List<String>): PermissionState {
        return if (allGranted(permissions)) {
            initLocationIfGranted(context, permissions)
            PermissionState.GRANTED
        } else {
            PermissionState.DENIED
        }
    }

    override fun requestPermission(
        permissionType: AppPermission,
        onPermissionResult: (PermissionState) -> Unit
    ) {
        onPermissionResult(checkAndRequest(permissionType.permissions))
    }

    /**
     * An empty list passes all() as true, so checkAndRequest returns GRANTED and
     * initLocationIfGranted finds nothing to start.
     */
    fun allGranted(permission: List<String>) = permission.all {
        PermissionChecker.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    // Braze location tracking is only started when both location permissions are present.
    fun initLocationIfGranted(context: Context, permissions: List<String>) {
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) &&
            permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            Braze.getInstance(context).requestLocationInitialization()
        }
    }
}
