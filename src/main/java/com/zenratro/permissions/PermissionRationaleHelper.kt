/*
 * Keeps one static RationaleCallback, initially null, through which PermissionsActivity delivers
 * each permission request's Granted or Denied list.
 */
package com.zenratro.permissions

internal class PermissionRationaleHelper {
    companion object {

        fun getRationale(): RationaleCallback? {
            return rationale
        }

        private var rationale: RationaleCallback? = null
    }

    interface RationaleCallback {
        fun onResult(results: List<PermissionResult>)
    }
}
