/*
 * Describes one permission prompt: resource ids for its title, image, message and two buttons, and
 * how it asks a PermissionRequester2 and reports the outcome.
 */
package com.cydaza.rider.permission

import com.cydaza.rider.R

internal interface PermissionRequestUi {
    fun denyButtonText(): Int = R.string.permissions_deny_button

    fun acceptButtonText(): Int = R.string.permissions_accept_button

    fun titleResource(userName: String?): Int

    fun imageResource(): Int

    fun messageResource(): Int

    fun requestPermission(permissionRequester: PermissionRequester2, granted: (PermissionRequester2.PermissionOutcome) -> Unit)
}
