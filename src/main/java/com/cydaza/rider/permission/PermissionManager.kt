package com.cydaza.rider.permission

/**
 * An activity's permission requester, as the legacy activity components build it for their
 * presenters.
 */
interface PermissionManager : PermissionRequester
