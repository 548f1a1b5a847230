package com.zenratro.permissions

/**
 * Result after the request for permissions
 *
 */
sealed class PermissionResult {
    /**
     * Permission has been granted
     */
    object Granted : PermissionResult()

    /**
     * Permission has been denied
     */
    object Denied : PermissionResult()
}
