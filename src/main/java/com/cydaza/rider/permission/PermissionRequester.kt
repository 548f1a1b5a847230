/*
 * Contract for checking a permission list directly, or an AppPermission's list with the result
 * passed to a callback.
 */
package com.cydaza.rider.permission

interface PermissionRequester {
    fun checkAndRequest(permissions: List<String>): PermissionState

    fun requestPermission(
        permissionType: AppPermission,
        onPermissionResult: (PermissionState) -> Unit
    )

}
