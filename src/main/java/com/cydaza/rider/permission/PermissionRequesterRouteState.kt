package com.cydaza.rider.permission

import viewstate.ViewState

/**
 * What the permission requester screen is opened for: the permission whose rationale it shows.
 */
data class PermissionRequesterRouteState(val permission: BasePermissionRationale?) : ViewState
