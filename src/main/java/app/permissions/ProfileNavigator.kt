/*
 * Declares the navigation actions a profile screen can request, from closing the screen to asking
 * for a permission.
 */
package app.permissions

import com.cydaza.rider.permission.BasePermissionRationale

interface ProfileNavigator {
    fun close()
    fun requestPermission(permission: BasePermissionRationale)
    fun saveResultAndGoBack()
    fun openChangePassword()
    fun goBack()
}
