/*
 * Pairs the rationale shown with the outcome, returned as a screen result.
 */
package com.cydaza.rider.permission

import state2.ScreenResult

data class PermissionRequesterResult(
    val permission: BasePermissionRationale,
    val permissionResult: PermissionRequester2.PermissionOutcome,
) : ScreenResult
