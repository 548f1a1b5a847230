/*
 * Supplies the title, image and message resources for a permission explanation screen, and passes
 * its request on to a PermissionRequester2. Camera is the only rationale defined.
 */
package com.cydaza.rider.permission

import com.cydaza.rider.R

sealed class BasePermissionRationale : PermissionRequestUi {
    object CameraPermissionRationale : BasePermissionRationale() {

        /**
         * The variant with a name placeholder is used only when userName is non-null. A null name
         * uses the not_parametrized string.
         */
        override fun titleResource(userName: String?): Int {
            return if (userName != null) R.string.permissions_camera_main_message
            else R.string.permissions_camera_main_message_not_parametrized
        }

        override fun imageResource() = R.drawable.il_camerapermission

        override fun messageResource() = R.string.permissions_camera_secondary_message

        override fun requestPermission(
            permissionRequester: PermissionRequester2,
            granted: (PermissionRequester2.PermissionOutcome) -> Unit,
        ) {
            permissionRequester.requestAfterDenial { permissionResult: PermissionRequester2.PermissionOutcome ->
                granted(permissionResult)
            }
        }
    }
}
